/*
 * Stand-in for PictureSelector v2 (com.github.LuckSiege.PictureSelector / io.github.lucksiege:
 * pictureselector), which no registry serves with what it needs (the served one lacks its camera
 * dependencies). Opening the gallery starts no picker: the picture file that a test or the user
 * names (PictureSelectionModel.pickedFile, or the JVM system property
 * "com.luck.picture.lib.pickedFile") is handed back through the activity result, as the library
 * would hand back the picked picture; with none named, the pick ends cancelled. Only the members
 * that the app calls.
 */
package com.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/** One picked picture: its file path, and the cropped copy's path when it was cropped. */
public class LocalMedia implements Parcelable {

    private String path;
    private String cutPath;
    private boolean isCut;
    private String mimeType;

    public LocalMedia() {
    }

    protected LocalMedia(Parcel in) {
        path = in.readString();
        cutPath = in.readString();
        isCut = in.readByte() != 0;
        mimeType = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    /** The cropped copy's path, set only when isCut(). */
    public String getCutPath() {
        return cutPath;
    }

    /** Whether the picture was cropped (never, here: the stand-in hands the file back as named). */
    public boolean isCut() {
        return isCut;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String mimeType) {
        this.mimeType = mimeType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(cutPath);
        dest.writeByte((byte) (isCut ? 1 : 0));
        dest.writeString(mimeType);
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
