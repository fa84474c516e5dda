/*
 * Static fields written by one screen and read by the next, so each holds only the last value
 * written and is shared by every screen in the process.
 */
package com.velvoria.dessert;

import android.os.Environment;

import java.io.File;
import java.util.ArrayList;

/**
 * Values the screens share: the tab to reopen, the recipe list on show and the tapped row's index
 * in it, where the recipe images are read from and where PDFs are written.
 */
class AppConfig {

    static int selectedTab;

    static ArrayList<Recipe> recipes;

    static int lastSearchCount;

    // Recipe images ship in the app's assets, as recipe/<id>.jpg.
    static String imageBaseUrl = "assets://";

    /**
     * Ends in the separator, so a file name can be appended directly.
     */
    static String storageDir = Environment.getExternalStorageDirectory().getPath() + File.separator;

    static String pendingAction;
}
