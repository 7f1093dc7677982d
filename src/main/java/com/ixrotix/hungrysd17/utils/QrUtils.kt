package com.ixrotix.hungrysd17.utils

import android.app.Activity
import android.graphics.Bitmap
import android.util.DisplayMetrics
import com.google.zxing.BarcodeFormat
import com.journeyapps.barcodescanner.BarcodeEncoder

object QrUtils {

    /** Callers written against a companion-style singleton reach the object through this. */
    @JvmField
    val instance = this

    fun createQrCode(activity: Activity, content: String): Bitmap {
        val displayMetrics = DisplayMetrics()
        activity.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
        // Half the screen width, e.g. 1080 gives 540. That value, already in pixels, becomes
        // both sides of the square bitmap.
        val qrCodeDimension = displayMetrics.widthPixels / 2
        val barcodeEncoder = BarcodeEncoder()
        val imgWidth = qrCodeDimension
        val qrBitmap = barcodeEncoder.encodeBitmap(
                content,
                BarcodeFormat.QR_CODE,
                imgWidth,
                imgWidth
        )
        return qrBitmap
    }
}
