/*
 * Stand-in for PictureSelector v2 (com.github.LuckSiege.PictureSelector / io.github.lucksiege:
 * pictureselector), which no registry serves with what it needs (the served one lacks its camera
 * dependencies). Opening the gallery starts no picker: the picture file that a test or the user
 * names (PictureSelectionModel.pickedFile, or the JVM system property
 * "com.luck.picture.lib.pickedFile") is handed back through the activity result, as the library
 * would hand back the picked picture; with none named, the pick ends cancelled. Only the members
 * that the app calls.
 */
package com.luck.picture.lib;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * The gallery's options, set in a chain and ended by forResult. The options are kept but change
 * nothing, since no picker is shown.
 */
public class PictureSelectionModel {

    /**
     * Stand-in only: the path of the picture file that the next pick hands back (the app never
     * sets it). When null, the JVM system property "com.luck.picture.lib.pickedFile" is read.
     */
    public static volatile String pickedFile;

    private final PictureSelector selector;
    private final int mimeType;
    private int maxSelectNum = 9;
    private int minSelectNum;
    private int imageSpanCount = 4;
    private int selectionMode = 2;
    private boolean previewImage = true;
    private boolean previewVideo = true;
    private boolean enablePreviewAudio = true;
    private boolean isCamera = true;
    private String imageFormat = ".jpeg";
    private boolean isZoomAnim = true;
    private float sizeMultiplier = 1f;
    private String outputCameraPath = "";
    private boolean enableCrop;
    private int aspectRatioX;
    private int aspectRatioY;
    private boolean hideBottomControls = true;
    private boolean freeStyleCropEnabled;
    private boolean circleDimmedLayer;
    private boolean showCropFrame = true;
    private boolean showCropGrid = true;
    private boolean openClickSound;
    private int minimumCompressSize = 100;
    private int cropWidth;
    private int cropHeight;
    private boolean rotateEnabled = true;
    private boolean scaleEnabled = true;
    private boolean isDragFrame = true;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel maxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public PictureSelectionModel minSelectNum(int minSelectNum) {
        this.minSelectNum = minSelectNum;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int imageSpanCount) {
        this.imageSpanCount = imageSpanCount;
        return this;
    }

    /** PictureConfig.SINGLE or PictureConfig.MULTIPLE. */
    public PictureSelectionModel selectionMode(int selectionMode) {
        this.selectionMode = selectionMode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enablePreview) {
        this.previewImage = enablePreview;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enablePreview) {
        this.previewVideo = enablePreview;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enablePreviewAudio) {
        this.enablePreviewAudio = enablePreviewAudio;
        return this;
    }

    public PictureSelectionModel isCamera(boolean isCamera) {
        this.isCamera = isCamera;
        return this;
    }

    public PictureSelectionModel imageFormat(String suffixType) {
        this.imageFormat = suffixType;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean zoomAnim) {
        this.isZoomAnim = zoomAnim;
        return this;
    }

    public PictureSelectionModel sizeMultiplier(float sizeMultiplier) {
        this.sizeMultiplier = sizeMultiplier;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String outputCameraPath) {
        this.outputCameraPath = outputCameraPath;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int aspectRatioX, int aspectRatioY) {
        this.aspectRatioX = aspectRatioX;
        this.aspectRatioY = aspectRatioY;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hideBottomControls) {
        this.hideBottomControls = hideBottomControls;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyleCropEnabled) {
        this.freeStyleCropEnabled = freeStyleCropEnabled;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circleDimmedLayer) {
        this.circleDimmedLayer = circleDimmedLayer;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean showCropFrame) {
        this.showCropFrame = showCropFrame;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean showCropGrid) {
        this.showCropGrid = showCropGrid;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean openClickSound) {
        this.openClickSound = openClickSound;
        return this;
    }

    /** Pictures under size KB are not compressed. */
    public PictureSelectionModel minimumCompressSize(int size) {
        this.minimumCompressSize = size;
        return this;
    }

    public PictureSelectionModel cropWH(int cropWidth, int cropHeight) {
        this.cropWidth = cropWidth;
        this.cropHeight = cropHeight;
        return this;
    }

    public PictureSelectionModel rotateEnabled(boolean rotateEnabled) {
        this.rotateEnabled = rotateEnabled;
        return this;
    }

    public PictureSelectionModel scaleEnabled(boolean scaleEnabled) {
        this.scaleEnabled = scaleEnabled;
        return this;
    }

    public PictureSelectionModel isDragFrame(boolean isDragFrame) {
        this.isDragFrame = isDragFrame;
        return this;
    }

    /**
     * Ends the pick: later, on the main thread, the fragment's (or else the activity's)
     * onActivityResult(requestCode, ...) is called, with RESULT_OK and the named picture
     * (obtainMultipleResult reads it) when a picture file is named and exists, or with
     * RESULT_CANCELED and no data (the user backing out) when none is.
     */
    public void forResult(final int requestCode) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                File file = pickedPicture();
                Intent data = null;
                int resultCode = Activity.RESULT_CANCELED;
                if (file != null) {
                    LocalMedia media = new LocalMedia();
                    media.setPath(file.getAbsolutePath());
                    media.setMimeType(file.getName().toLowerCase().endsWith(".png") ? "image/png" : "image/jpeg");
                    List<LocalMedia> picked = new ArrayList<>();
                    picked.add(media);
                    data = PictureSelector.putIntentResult(picked);
                    resultCode = Activity.RESULT_OK;
                }
                deliver(requestCode, resultCode, data);
            }
        });
    }

    /**
     * The picture that the user picks: the file named by pickedFile or by the system property
     * "com.luck.picture.lib.pickedFile", or null when none is named or the file does not exist.
     */
    static File pickedPicture() {
        String path = pickedFile;
        if (path == null || path.isEmpty()) {
            path = System.getProperty("com.luck.picture.lib.pickedFile");
        }
        if (path == null || path.isEmpty()) return null;
        File file = new File(path);
        return file.isFile() ? file : null;
    }

    @SuppressWarnings("deprecation")
    private void deliver(int requestCode, int resultCode, Intent data) {
        Fragment fragment = selector.getFragment();
        if (fragment != null) {
            if (fragment.isAdded()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
            return;
        }
        Activity activity = selector.getActivity();
        if (activity == null || activity.isFinishing()) return;
        try {
            Method onActivityResult = Activity.class.getDeclaredMethod(
                    "onActivityResult", int.class, int.class, Intent.class);
            onActivityResult.setAccessible(true);
            onActivityResult.invoke(activity, requestCode, resultCode, data);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("cannot hand the pick back to " + activity, e);
        }
    }
}
