/*
 * Groups string keys in two nested classes: action names in ActionReceiver and intent extra keys
 * in Extras.
 */
package com.app.main.loveframegrid.helpers;

public class ConstantHelper {

    public class ActionReceiver {
        public static final String ACTION_RECEIVER = "ACTION_RECEIVER";
        public static final String OPEN_PHOTO_GALLERY = "OPEN_PHOTO_GALLERY";
    }

    public class Extras {

         public static final String FRAME_SELECTED = "FRAME_SELECTED";
    }
}
