/*
 * Checks the paging and list contents of the static API classes under Robolectric. Each frame
 * category is a function of page and page size returning a list of URLs; the paging test derives
 * the expected last-page size from a fixed total per category and checks the first page, the last
 * page, the page after it and one oversized page. The sticker and local-asset tests compare fixed
 * counts and paths, and the assets of the test application.
 */
package com.app.main.loveframegrid;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.app.main.loveframegrid.api.PhotoCopyright;
import com.app.main.loveframegrid.api.StaticApi;
import com.app.main.loveframegrid.api.StickerApi;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.List;
import java.util.function.BiFunction;

@RunWith(RobolectricTestRunner.class)
public class ApiTest {

    @Test
    public void frameThumbnailPagingPerCategory() {
        List<BiFunction<Integer, Integer, List<String>>> categories = Arrays.asList(PhotoCopyright::getGetAllFrameThumbnail,
                PhotoCopyright::getTrending, PhotoCopyright::getGetLovelyFrame, PhotoCopyright::getGetFunnyFrame,
                PhotoCopyright::getGetCuteFrame, PhotoCopyright::getGetNatureFrame);
        // Expected total per category, in the same order as the list above; each index pairs with
        // the category at that index.
        int[] totals = {49, 72, 150, 25, 98, 194};
        for (int c = 0; c < categories.size(); c++) {
            BiFunction<Integer, Integer, List<String>> category = categories.get(c);
            // Ceiling division: 49 items give (49 + 19) / 20 = 3 pages.
            int lastPage = (totals[c] + 19) / 20;
            assertEquals(Math.min(20, totals[c]), category.apply(1, 20).size());
            // The last page holds the remainder: 49 - 2 * 20 = 9; 194 items give 10 pages and 194
            // - 180 = 14.
            assertEquals(totals[c] - (lastPage - 1) * 20, category.apply(lastPage, 20).size());
            assertTrue(category.apply(lastPage + 1, 20).isEmpty());
            // Page 1 with a page size larger than the total returns every item.
            assertEquals(totals[c], category.apply(1, 500).size());
        }
        assertEquals("http://www.frames-server.example/app/LoveFrameGird/api/v1.0/Trending/token=37528894f18a085f9a078496a68eaaa8/"
                + "3601a2e6422415c077e9b6494ee2cd57/78e402effa0557a27d0bb2af3b9a271c.png", PhotoCopyright.getTrending(1, 20).get(0));
        // Page 7 of size 30 starts at index 180, so get(13) is index 193, the 194th and last
        // nature thumbnail.
        assertEquals("http://www.frames-server.example/app/LoveFrameGird/api/v1.0/GetNatureFrame/thumbs/nature(194).png",
                PhotoCopyright.getGetNatureFrame(7, 30).get(13));
    }

    @Test
    public void stickerLists() {
        assertEquals(148, StickerApi.getGetAllEmotions().size());
        assertEquals(54, StickerApi.getGetAllChritmas().size());
        assertEquals(40, StickerApi.getGetAllHalloween().size());
        assertEquals(35, StickerApi.getGetAllTextBalloon().size());
        assertEquals(StickerApi.URL_STICKER + "FaceChat/0(56).gif", StickerApi.getGetAllFaceChat().get(56));
    }

    @Test
    public void localFramesOverlaysAndFonts() throws Exception {
        // Local frames come two per page: page 3 holds only the fifth file and page 4 is empty.
        assertEquals(Arrays.asList("free/0.png", "free/1.png"), StaticApi.getLocalFrames(1));
        assertEquals(Arrays.asList("free/4.png"), StaticApi.getLocalFrames(3));
        assertTrue(StaticApi.getLocalFrames(4).isEmpty());
        for (int page = 1; page <= 3; page++) {
            for (String frame : StaticApi.getLocalFrames(page)) {
                // Opening and closing each path throws, failing the test, if the asset is not
                // packaged.
                RuntimeEnvironment.getApplication().getAssets().open(frame).close();
            }
        }
        assertEquals(Arrays.asList("file:///android_asset/overlays/cool.png", "file:///android_asset/overlays/rose.png",
                "file:///android_asset/overlays/warm.png"), StaticApi.getOverlayPhotos(RuntimeEnvironment.getApplication()));
        assertEquals(Arrays.asList("DejaVuSans.ttf", "DejaVuSerif.ttf"), StaticApi.getListFont(RuntimeEnvironment.getApplication()));
    }
}
