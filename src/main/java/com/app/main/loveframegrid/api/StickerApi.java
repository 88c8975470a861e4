/*
 * Builds fixed, unpaged URL lists for five sticker categories, with no network call. Each category
 * substitutes a 0-based index into the template "0(***).png", or into a ".gif" template for
 * FaceChat.
 */
package com.app.main.loveframegrid.api;

import java.util.ArrayList;

public class StickerApi {
    public final static String URL_STICKER = "http://www.frames-server.example/app/LoveFrameGird/api/v1.0/GetStickers/";
    public static ArrayList<String> getGetAllChritmas(){
        ArrayList<String> list = new ArrayList<String>();
        String url = URL_STICKER + "Christmas/";
        // The index replaces the *** placeholder, so index 3 gives .../Christmas/0(3).png. The
        // counts are 54, 148, 40, 35 and 57 for Christmas, Emotions, Halloween, TextBalloon and
        // FaceChat, and each last index is one below its count.
        url+="0(***).png";
        for (int i=0; i<54; i++){
            String item = url.replace("***",""+i);
            list.add(item);
        }
        return list;
    }
    public static ArrayList<String> getGetAllEmotions(){
        ArrayList<String> list = new ArrayList<String>();
        String url = URL_STICKER + "Emotions/";
        url+="0(***).png";
        for (int i=0; i<148; i++){
            String item = url.replace("***",""+i);
            list.add(item);
        }
        return list;
    }
    public static ArrayList<String> getGetAllHalloween(){
        ArrayList<String> list = new ArrayList<String>();
        String url = URL_STICKER + "Halloween/";
        url+="0(***).png";
        for (int i=0; i<40; i++){
            String item = url.replace("***",""+i);
            list.add(item);
        }
        return list;
    }
    public static ArrayList<String> getGetAllTextBalloon(){
        ArrayList<String> list = new ArrayList<String>();
        String url = URL_STICKER + "TextBalloon/";
        url+="0(***).png";
        for (int i=0; i<35; i++){
            String item = url.replace("***",""+i);
            list.add(item);
        }
        return list;
    }
    public static ArrayList<String> getGetAllFaceChat(){
        ArrayList<String> list = new ArrayList<String>();
        String url = URL_STICKER + "FaceChat/";
        // FaceChat alone uses .gif; its 57 items run from 0(0).gif to 0(56).gif.
        url+="0(***).gif";
        for (int i=0; i<57; i++){
            String item = url.replace("***",""+i);
            list.add(item);
        }
        return list;
    }
}
