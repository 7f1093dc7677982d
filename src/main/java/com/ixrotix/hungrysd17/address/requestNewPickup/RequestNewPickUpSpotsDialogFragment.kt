/*
 * Shows a dialog that offers two choices: go back to the map, or open the screen for requesting a
 * new pickup spot. newInstance stores the meal mode, location and city id as arguments.
 * onViewCreated loads them, styles the image and the buttons by meal mode, and then wires the
 * clicks. The request button passes the three loaded values on to
 * RequestNewPickupActivity.createIntent.
 */
package com.ixrotix.hungrysd17.address.requestNewPickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView

import androidx.fragment.app.DialogFragment

import com.google.android.gms.maps.model.LatLng
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil

class RequestNewPickUpSpotsDialogFragment : DialogFragment() {
    /**
     * Stays "" when the fragment has no arguments at all, which matters for the button background
     * chosen below.
     */
    private var mealMode: String = ""
    private var location: LatLng? = null
    private var cityId: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_request_new_pick_up, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadArguments()
        setupViews()
        setClickListeners()
    }

    private fun loadArguments() {
        if (arguments != null) {
            // A stored bundle without a meal mode falls back to "LUNCH".
            mealMode = arguments!!.getString("meal_mode") ?: "LUNCH"
            location = arguments!!.getParcelable(locationKey)
            // location and cityId stay null if they are absent, and are handed to createIntent as
            // null.
            cityId = arguments!!.getString(cityKey)
        }
    }

    private fun setClickListeners() {
        requireView().findViewById<Button>(R.id.back_to_map).setOnClickListener { dismiss() }

        requireView().findViewById<Button>(R.id.request_new).setOnClickListener {
            // The dialog is dismissed first, and then the activity is started with whatever was
            // loaded, nulls included.
            dismiss()
            startActivity(RequestNewPickupActivity.createIntent(context, mealMode, location, cityId))
        }
    }

    private fun setupViews() {
        // Only "LUNCH" gets the lunch artwork; every other mode, including "GROUPON", shows the
        // dinner artwork.
        requireView().findViewById<ImageView>(R.id.image_container)
                .setBackgroundResource(if ("LUNCH" == mealMode)
                    R.drawable.dialog_request_new_pick_up_lunch
                else
                    R.drawable.dialog_request_new_pick_up_dinner)

        context?.let {
            requireView().findViewById<Button>(R.id.request_new).setTextColor(HungryUiUtil.mealPrimaryColor(it, mealMode))
        }

        // Four-way choice, for example "GROUPON" gives the groupon background, while "" from
        // missing arguments or any unknown mode gives the night background.
        requireView().findViewById<Button>(R.id.back_to_map).setBackgroundResource(when (mealMode) {
            "LUNCH" -> R.drawable.round_corner_button_lunch
            "DINNER" -> R.drawable.round_corner_button_dinner
            "GROUPON" -> R.drawable.round_corner_button_groupon
            else -> R.drawable.round_corner_button_night
        })
    }

    companion object {

        private val TAG = "RequestNewPickUpSpotsDialogFragment"
        private val regionKey = "region"

        private var locationKey = "location"

        private var cityKey = "key_city_id"

        /**
         * The keys written here must match the ones loadArguments reads: "meal_mode", locationKey
         * and cityKey.
         */
        fun newInstance(mealMode: String, location: LatLng, cityId: String): RequestNewPickUpSpotsDialogFragment {
            val fragment = RequestNewPickUpSpotsDialogFragment()
            val args = Bundle()
            args.putString("meal_mode", mealMode)
            args.putParcelable(locationKey, location)
            args.putString(cityKey, cityId)
            fragment.arguments = args
            return fragment
        }
    }
}
