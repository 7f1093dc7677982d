/*
 * Stand-in for PictureSelector v2 (com.github.LuckSiege.PictureSelector / io.github.lucksiege:
 * pictureselector), which no registry serves with what it needs (the served one lacks its camera
 * dependencies). Opening the gallery starts no picker: the picture file that a test or the user
 * names (PictureSelectionModel.pickedFile, or the JVM system property
 * "com.luck.picture.lib.pickedFile") is handed back through the activity result, as the library
 * would hand back the picked picture; with none named, the pick ends cancelled. Only the members
 * that the app calls.
 */
package com.luck.picture.lib.config;

public final class PictureConfig {

    public static final int TYPE_IMAGE = 1;

    /** selectionMode: one picture, or several. */
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;

    /** The request code that the library's demos use, and the app too (188). */
    public static final int CHOOSE_REQUEST = 188;

    /** The result Intent's extra holding the ArrayList of LocalMedia picked. */
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
}
