/*
 * Builds lists of thumbnail URLs for six frame categories, one page at a time. Four categories
 * share a tokenised base URL that is fixed when the class loads. In those four, each item name is
 * the getMD5String digest of "<endpoint>.<folder>.<index>" plus ".png". The cute and nature lists
 * use literal URLs with plainly numbered names instead. Every getter turns a 1-based page and a
 * page size into an inclusive index range. It clamps that range to the category count in the
 * matching to* field and returns an empty list once the page starts past that count.
 */
package com.app.main.loveframegrid.api;

import com.app.main.loveframegrid.helpers.SecurityHelper;

import java.util.ArrayList;

public class PhotoCopyright {

    /**
     * Read only while the static URL_ fields below are built, so reassigning HOST_API or
     * VERSION_API at run time leaves those URLs unchanged; the cute and nature getters do not use
     * them at all.
     */
    public static String HOST_API = "http://www.frames-server.example/app/LoveFrameGird/api";
    public static String VERSION_API = "/v1.0/";

    /**
     * Inclusive item counts per category.
     */
    public static int toAllFrame = 49;
    public static int toTrending = 72;
    public static int toLovely = 150;
    public static int toFunny = 25;
    public static int toCute = 98;
    public static int toNature = 194;

    /**
     * Each URL is host, version and endpoint name, then "/token=" with the digest of that same
     * endpoint name, ending in a slash so a folder segment can follow.
     */
    public static String URL_GETALLFRAME = HOST_API + VERSION_API + ApiConstant.API_GetAllFrame + "/token=" + SecurityHelper.getMD5String(ApiConstant.API_GetAllFrame) + "/";
    public static String URL_TRENDING = HOST_API + VERSION_API + ApiConstant.API_Trending + "/token=" + SecurityHelper.getMD5String(ApiConstant.API_Trending) + "/";
    public static String URL_GETLOVEFRAME = HOST_API + VERSION_API + ApiConstant.API_GetLovelyFrame + "/token=" + SecurityHelper.getMD5String(ApiConstant.API_GetLovelyFrame) + "/";
    public static String URL_GETFUNNYFRAME = HOST_API + VERSION_API + ApiConstant.API_GetFunnyFrame + "/token=" + SecurityHelper.getMD5String(ApiConstant.API_GetFunnyFrame) + "/";

    // Thumbnail file names are MD5 hashes of "<category>.<folder>.<index>", indices starting at 1
    public static ArrayList<String> getGetAllFrameThumbnail(int page, int maxSize){
        ArrayList<String> list = new ArrayList<String>();

        // Worked example for 49 items and maxSize 10: page 1 gives 1..10, and page 5 gives 41..50,
        // clamped to 41..49 (nine URLs). Page 6 starts at 51 and returns empty. With maxSize 0,
        // iStart 1 lies above iEnd 0, so the loop adds nothing.
        int iStart = ( page - 1) * maxSize + 1;
        int iEnd = page * maxSize;

        if (iStart > toAllFrame){ return list; }
        if (iEnd >= toAllFrame){ iEnd = toAllFrame; }

        // The folder segment is the digest of the folder name; the same name reappears in the
        // hashed item string below, and each category uses its own folder name.
        String urlStart = URL_GETALLFRAME + SecurityHelper.getMD5String("minsize") + "/";

        for (int i = iStart; i <= iEnd; i++){
            String end = "GetAllFrame.minsize." + i;

            end = SecurityHelper.getMD5String(end) + ".png";
            end = urlStart + end;

            list.add(end);
        }

        return list;
    }

    public static ArrayList<String> getTrending(int page, int maxSize){
        ArrayList<String> list = new ArrayList<String>();

        int iStart = ( page - 1) * maxSize + 1;
        int iEnd = page * maxSize;

        if (iStart > toTrending){ return list; }
        if (iEnd >= toTrending){ iEnd = toTrending; }

        // Trending uses folder "minsize1"; with 72 items and maxSize 10, page 8 covers only
        // 71..72.
        String urlStart = URL_TRENDING + SecurityHelper.getMD5String("minsize1") + "/";

        for (int i = iStart; i <= iEnd; i++){
            String end = "Trending.minsize1." + i;

            end = SecurityHelper.getMD5String(end) + ".png";
            end = urlStart + end;

            list.add(end);
        }

        return list;
    }

    public static ArrayList<String> getGetLovelyFrame(int page, int maxSize){
        ArrayList<String> list = new ArrayList<String>();

        int iStart = ( page - 1) * maxSize + 1;
        int iEnd = page * maxSize;

        if (iStart > toLovely){ return list; }
        if (iEnd >= toLovely){ iEnd = toLovely; }

        String urlStart = URL_GETLOVEFRAME + SecurityHelper.getMD5String("minsize2") + "/";

        for (int i = iStart; i <= iEnd; i++){
            String end = "GetLovelyFrame.minsize2." + i;

            end = SecurityHelper.getMD5String(end) + ".png";
            end = urlStart + end;

            list.add(end);
        }

        return list;
    }

    public static ArrayList<String> getGetFunnyFrame(int page, int maxSize){
        ArrayList<String> list = new ArrayList<String>();

        int iStart = ( page - 1) * maxSize + 1;
        int iEnd = page * maxSize;

        if (iStart > toFunny){ return list; }
        if (iEnd >= toFunny){ iEnd = toFunny; }

        String urlStart = URL_GETFUNNYFRAME + SecurityHelper.getMD5String("minsize3") + "/";

        for (int i = iStart; i <= iEnd; i++){
            String end = "GetFunnyFrame.minsize3." + i;

            end = SecurityHelper.getMD5String(end) + ".png";
            end = urlStart + end;

            list.add(end);
        }

        return list;
    }

    public static ArrayList<String> getGetCuteFrame(int page, int maxSize){
        ArrayList<String> list = new ArrayList<String>();
        int iStart = ( page - 1) * maxSize + 1;
        int iEnd = page * maxSize;
        // Cute names are plain numbered files with no token; page 2 of size 20 gives cute(21).png
        // through cute(40).png, and page 5 clamps at cute(98).png.
        if (iStart > toCute){ return list; }
        if (iEnd >= toCute){ iEnd = toCute; }
        String url = "http://www.frames-server.example/app/LoveFrameGird/api/v1.0/GetCuteFrame/thumbs/cute(";
        for (int i = iStart; i <= iEnd; i++){
            list.add(url + i + ").png");
        }
        return list;
    }

    /**
     * Plain numbered names "nature(<i>).png", capped at toNature items.
     */
    public static ArrayList<String> getGetNatureFrame(int page, int maxSize){
        ArrayList<String> list = new ArrayList<String>();
        int iStart = ( page - 1) * maxSize + 1;
        int iEnd = page * maxSize;
        if (iStart > toNature){ return list; }
        if (iEnd >= toNature){ iEnd = toNature; }
        String url = "http://www.frames-server.example/app/LoveFrameGird/api/v1.0/GetNatureFrame/thumbs/nature(";
        for (int i = iStart; i <= iEnd; i++){
            list.add(url + i + ").png");
        }
        return list;
    }
}
