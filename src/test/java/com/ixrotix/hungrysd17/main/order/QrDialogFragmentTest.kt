/*
 * Places two lunch orders at the fixed morning clock that OrderJobs sets, opens the Order tab and
 * taps the QR button of the first row, which holds the newest order. The dialog is found by its
 * tag in OrderFragment's child fragment manager. Its bitmap is decoded with ZXing and compared
 * with the order number, and the close icon must then remove the dialog.
 */
package com.ixrotix.hungrysd17.main.order

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.order.list.OrderFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** J27: the QR button of an order being prepared shows a QR code holding the order's number. */
@RunWith(RobolectricTestRunner::class)
class QrDialogFragmentTest {

    private val jobs = OrderJobs()

    @After
    fun stop() = jobs.stop()

    @Test
    fun showsTheOrderNumberAsAQrCode() {
        // This order only lengthens the list; the second one is newer and so lands in row 0.
        jobs.order("LUNCH", "d_kungpao" to 1)
        val number = jobs.order("LUNCH", "d_mapo" to 1)
        val main = jobs.orderTab()
        val list = main.findViewById<RecyclerView>(R.id.rlv_order)
        // Three items: the list's header plus the two orders, which is why rowView adds one to the
        // position.
        jobs.idle { list.adapter!!.itemCount == 3 }
        jobs.rowView<View>(list, 0, R.id.item_order_qr_btn).performClick()
        jobs.idle()
        val orders = main.supportFragmentManager.fragments.filterIsInstance<OrderFragment>().single()
        val qr = orders.childFragmentManager.findFragmentByTag("/app/fragment/order_qr") as QrDialogFragment
        val bitmap = (qr.requireView().findViewById<ImageView>(R.id.iv_order_qr).drawable as BitmapDrawable).bitmap
        // Copies the bitmap's ARGB pixels in row order, the layout RGBLuminanceSource expects.
        val pixels = IntArray(bitmap.width * bitmap.height).also { bitmap.getPixels(it, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals(number, read.text)
        qr.requireView().findViewById<View>(R.id.iv_order_close).performClick()
        jobs.idle()
        assertEquals(null, orders.childFragmentManager.findFragmentByTag("/app/fragment/order_qr"))
    }
}
