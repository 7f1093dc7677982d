/*
 * Shows a bottom sheet that invites the user to request a new pickup spot. It builds its content
 * inside setupDialog instead of onCreateView and styles the image and the button by meal mode from
 * the arguments. Once the dialog is shown, it sets the sheet's peek height to the measured height
 * of the content frame. The request button forwards to the listener passed to setClickListener and
 * then dismisses the sheet; the close image only dismisses it.
 */
package com.ixrotix.hungrysd17.address.requestNewPickup

import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView

import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil

class RequestPickUpDialogFragment : BottomSheetDialogFragment() {

    private var requestButton: Button? = null
    private var constructionImage: ImageView? = null
    private var closeImage: ImageView? = null
    private var clickListener: View.OnClickListener? = null

    private fun setClickListeners() {
        requestButton?.setOnClickListener {
            if (clickListener != null) {
                // The listener receives the fragment's view property, not the tapped button.
                clickListener!!.onClick(view)
            }
            // Unlike the check-spot dialog, this one dismisses even when no listener is set.
            dismiss()
        }

        closeImage?.setOnClickListener { dismiss() }
    }

    fun setClickListener(onClickListener: View.OnClickListener) {
        clickListener = onClickListener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    @SuppressLint("RestrictedApi")
    override fun setupDialog(dialog: Dialog, style: Int) {
        super.setupDialog(dialog, style)

        val contentView = View.inflate(context, R.layout.fragment_new_pick_up, null)
        constructionImage = contentView.findViewById(R.id.image_under_construction)
        requestButton = contentView.findViewById(R.id.request_new_pick_up)
        closeImage = contentView.findViewById(R.id.image_close)

        // A missing meal mode becomes "", which selects the dinner construction image below.
        val mealMode = arguments?.getString("meal_mode")?: ""

        // show drawable
        constructionImage?.setImageResource(if ("LUNCH" == mealMode)
            R.drawable.under_construction_lunch
        else
            R.drawable.under_construction_dinner)

        requestButton?.setBackgroundResource(HungryUiUtil.roundCornerButtonBackground(mealMode))

        // This must run after the findViewById calls above, since it attaches listeners to those
        // fields.
        setClickListeners()

        dialog.setContentView(contentView)

        // Heights are only known once the dialog is laid out, so the peek height is set when the
        // dialog is shown rather than during setup.
        dialog.setOnShowListener {
            // process bottom sheet height
            val bottomSheet = (dialog as BottomSheetDialog).findViewById<FrameLayout>(R.id.content_frame)
            val view = contentView.parent as View
            val behavior = BottomSheetBehavior.from<View>(view)
            // If the content frame is not found, the peek height is left unchanged; otherwise, for
            // example, a 600px frame peeks at 600px, so the whole sheet shows at once.
            bottomSheet?.let { behavior.setPeekHeight(it.height) }
        }
    }

    companion object {

        /**
         * Public tag that callers can use when showing this fragment.
         */
        var dialogTag = "RequestPickUpDialogFrag"
        private var argsKey = "args_latlng"


        /**
         * The meal mode is read back in setupDialog under "meal_mode"; the location is stored
         * under argsKey.
         */
        fun newInstance(latLng: LatLng, mealMode: String): RequestPickUpDialogFragment {
            val args = Bundle()
            args.putParcelable(argsKey, latLng)
            args.putString("meal_mode", mealMode)
            val fragment = RequestPickUpDialogFragment()
            fragment.arguments = args
            return fragment
        }
    }
}
