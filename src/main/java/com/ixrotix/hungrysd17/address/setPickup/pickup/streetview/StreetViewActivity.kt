/*
 * Shows a full-screen street-level panorama at a coordinate passed in the launch intent. Callers
 * build the intent with createIntent, which stores the LatLng as an extra, and onCreate reads it
 * back under the same key. It then builds panorama options positioned at that point, adds the
 * fragment to the container view and requests the panorama asynchronously, with this activity as
 * the callback.
 */
package com.ixrotix.hungrysd17.address.setPickup.pickup.streetview

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.android.gms.maps.OnStreetViewPanoramaReadyCallback
import com.google.android.gms.maps.StreetViewPanorama
import com.google.android.gms.maps.StreetViewPanoramaOptions
import com.google.android.gms.maps.model.LatLng
import com.ixrotix.hungrysd17.R
import kotlinx.android.synthetic.main.activity_street_view.*

class StreetViewActivity : AppCompatActivity(), OnStreetViewPanoramaReadyCallback {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_street_view)

        // Hides the status bar, so the toolbar's navigation button, which finishes the activity,
        // is the visible way back.
        window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_FULLSCREEN
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayShowTitleEnabled(false)
        toolbar.setNavigationOnClickListener {
            finish()
        }

        // The key must match the one createIntent writes; if the extra is missing,
        // getParcelableExtra returns null.
        val latLng = intent.getParcelableExtra<LatLng>("args_latlng")
        val streetViewPanoramaFragment =
            GoogleStreetViewFragment.newInstance(StreetViewPanoramaOptions().position(latLng))
        fragmentManager.beginTransaction()
            .add(R.id.container, streetViewPanoramaFragment)
            .commit()
        streetViewPanoramaFragment.getStreetViewPanoramaAsync(this)
    }

    override fun onStreetViewPanoramaReady(streetViewPanorama: StreetViewPanorama) {
    }

    companion object {
        fun createIntent(context: Context, latLng: LatLng): Intent {
            return Intent(context, StreetViewActivity::class.java).apply {
                putExtra("args_latlng", latLng)
            }
        }
    }
}
