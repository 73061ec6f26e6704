/*
 * Builds the app's storage folder paths once, when the class loads; each path nests inside the one
 * before and ends with a slash, so a file name can be appended directly.
 */
package com.pelnetro.come2park.config;

import android.os.Environment;

public final class StoragePaths
{
    public static final String externalDir;
    public static final String appDir;
    public static final String imageDir;
    public static final String downloadDir;

    static
    {
        externalDir = Environment.getExternalStorageDirectory().toString();
        appDir = StoragePaths.externalDir + "/Come2Park/";
        imageDir = StoragePaths.appDir + "Images/ParkPhoto/";
        downloadDir = StoragePaths.appDir + "Download/";
    }
}
