package cn.tellazo.yankercare;

import java.io.File;

/**
 * App-wide constants.
 */
public class Constant {
    /**
     * Where the camera writes a photo taken for the app: "temp_photo.jpg" in the app's cache
     * directory, shared through the FileProvider.
     */
    public static final String TEMP_PHOTO = new File(YankerCareApplication.getContext().getCacheDir(), "temp_photo.jpg").getPath();
}
