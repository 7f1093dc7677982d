/*
 * Shows a dialog with a hint that names the distance to a nearby service location, and offers two
 * choices: check that spot or submit the request anyway. newInstance stores the meal mode and the
 * distance in the fragment arguments. onViewCreated reads them back, fills the hint, colours the
 * buttons by meal mode, and then wires the clicks. Each button calls the matching method on the
 * listener passed to setListener and then dismisses the dialog. The host must call setListener
 * itself, because the listener is a plain field and is not part of the arguments.
 */
package com.ixrotix.hungrysd17.address.requestNewPickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.fragment.app.DialogFragment

import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil

class CheckSpotDialogFragment : DialogFragment() {

    private var mealMode: String? = null
    private var distance: Double = 0.toDouble()
    /**
     * Set only through setListener; while it is null, neither button does anything.
     */
    private var listener: CheckSpotDialogListener? = null

    fun setListener(listener: CheckSpotDialogListener) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_check_spot, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // loadArguments must run before setupViews, because the hint text and the button colours
        // read mealMode and distance.
        loadArguments()
        setupViews()
        setClickListeners()
    }

    private fun loadArguments() {
        if (arguments != null) {
            mealMode = arguments!!.getString("meal_mode")
            // If no distance was stored, Bundle.getDouble returns 0.0, so the hint shows zero.
            distance = arguments!!.getDouble(distanceKey)
        }
    }

    private fun setClickListeners() {
        requireView().findViewById<Button>(R.id.check_spot).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // With no listener the tap is ignored completely and the dialog stays open, since
                // dismiss is called only inside this branch.
                if (listener != null) {
                    listener!!.onCheckSpot()
                    dismiss()
                }
            }
        })
        requireView().findViewById<Button>(R.id.submit_request).setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                if (listener != null) {
                    listener!!.onSubmitRequest()
                    dismiss()
                }
            }
        })
    }

    private fun setupViews() {
        // The Double is narrowed to Float to fill the placeholder in the string resource, for
        // example 0.25 becomes 0.25f.
        requireView().findViewById<TextView>(R.id.container).text = getString(R.string.nearby_service_location_hint, distance.toFloat())

        // Only the exact value "LUNCH" picks the lunch background; "DINNER", any other value and
        // null all get the dinner one.
        requireView().findViewById<Button>(R.id.check_spot)
                .setBackgroundResource(if ("LUNCH" == mealMode)
                    R.drawable.round_corner_button_lunch
                else
                    R.drawable.round_corner_button_dinner)

        context?.let {
            // A null mealMode is treated as "LUNCH" for the text colour, while the background
            // above falls to dinner for the same null.
            requireView().findViewById<Button>(R.id.submit_request).setTextColor(HungryUiUtil.mealPrimaryColor(it, mealMode ?: "LUNCH"))
        }
    }

    interface CheckSpotDialogListener {

        fun onCheckSpot()

        fun onSubmitRequest()
    }

    companion object {

        private val TAG = "CheckSpotDialogFragment"

        private var distanceKey = "distance"

        /**
         * The meal mode and distance travel in the arguments bundle and are read back by
         * loadArguments under the same keys.
         */
        fun newInstance(mealMode: String, distance: Double): CheckSpotDialogFragment {
            val fragment = CheckSpotDialogFragment()
            val args = Bundle()
            args.putString("meal_mode", mealMode)
            args.putDouble(distanceKey, distance)
            fragment.arguments = args
            return fragment
        }
    }
}
