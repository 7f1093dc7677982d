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

public final class PictureMimeType {

    /** Images only (PictureConfig.TYPE_IMAGE). */
    public static int ofImage() {
        return PictureConfig.TYPE_IMAGE;
    }
}
