/*
 * Finds the app's folder under the shared Pictures directory, creating it if absent, and lists the
 * files inside it.
 */
package com.app.main.loveframegrid.helpers;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class FileManagerHelper {


    public static final String PHOTO_PATH = "Love Frame Gird";
    /**
     * Returns a relative path string, made of the Pictures directory name and the folder name, not
     * an absolute location.
     */
    public static final String getMyPhotoPath() {

        return Environment.DIRECTORY_PICTURES + "/" + PHOTO_PATH;
    }

    public static File getDirectoryPictures() {

        return Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_PICTURES);
    }

    public static File getPhotoFramePath() {

        File fileDir = new File(getDirectoryPictures(), PHOTO_PATH);

        try {
            // mkdir returns false instead of throwing when the folder already exists, so repeated
            // calls do no harm. Any exception is swallowed and the File is returned either way.
            fileDir.mkdir();
        } catch (Exception e) {

        }

        return fileDir;
    }

    public static List<File> loadFilesFromPath(File path) {

        java.io.File[] listFile = path.listFiles();
        List<File> list = new ArrayList<>();
        // listFiles() gives null when the directory is missing or unreadable
        if (listFile == null) {
            return list;
        }
        // The order follows listFiles, which does not promise any sorting.
        for (int i = 0; i < listFile.length; i++) {
            list.add(listFile[i]);
        }

        return list;
    }
}
