/*
 * Confirms that the profile QR screen shows the user's nickname and that its image decodes back to
 * the logged-in account's objectId. The drawable's bitmap is copied into an ARGB pixel array,
 * wrapped as a ZXing luminance source, binarised and read with the QR reader. The check therefore
 * rests on the rendered image itself.
 */
package com.ixrotix.hungrysd17.main.profile.qrcode

import android.graphics.drawable.BitmapDrawable
import android.widget.ImageView
import android.widget.TextView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.profile.ProfileJobTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J42: my QR code carries the user's id. */
@RunWith(RobolectricTestRunner::class)
class QrCodeFragmentTest : ProfileJobTest() {

    @Test
    fun theQrCodeEncodesTheUsersId() {
        val account = logIn()
        openProfile()
        val qr = tap<QrCodeFragment>(R.id.ll_profile_my_qr_code, "/app/fragment/my_qr_code")
        assertEquals("Demo Diner", qr.requireView().findViewById<TextView>(R.id.tv_profile_qr_nickname).text.toString())
        val bitmap = (qr.requireView().findViewById<ImageView>(R.id.iv_profile_qr).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        // With the stride equal to the width, getPixels fills the array row by row with width
        // times height entries, the layout RGBLuminanceSource expects.
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // decode throws instead of returning null when it finds no QR code, which fails the test.
        val decoded = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals(account.objectId, decoded.text)
    }
}
