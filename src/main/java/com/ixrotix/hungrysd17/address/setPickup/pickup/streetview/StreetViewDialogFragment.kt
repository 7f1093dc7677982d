/*
 * Shows one image, given by URL, inside a dialog. newInstance stores the URL in the argument
 * bundle, which is kept when the fragment is recreated. onViewCreated reads it back and hands it
 * to ImageUtils with the default street-view drawable passed in both drawable slots.
 */
package com.ixrotix.hungrysd17.address.setPickup.pickup.streetview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import kotlinx.android.synthetic.main.dialog_steet_view_large_image.*

class StreetViewDialogFragment : DialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.dialog_steet_view_large_image, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the fragment was not built through newInstance, arguments is null, so url is null and
        // is passed on as null.
        val url = arguments?.getString(ARGS_IMAGE_URL)
        ImageUtils.loadWithResources(
            image_holder,
            url,
            R.drawable.ic_street_view_default,
            R.drawable.ic_street_view_default,
            false
        )
    }

    companion object {

        val TAG = "StreetViewDialogFragment"

        private val ARGS_IMAGE_URL = "args_image_url"

        fun newInstance(url: String): StreetViewDialogFragment {
            val bundle = Bundle()
            // The key written here is the same private constant onViewCreated reads.
            bundle.putString(ARGS_IMAGE_URL, url)
            val fragment = StreetViewDialogFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
