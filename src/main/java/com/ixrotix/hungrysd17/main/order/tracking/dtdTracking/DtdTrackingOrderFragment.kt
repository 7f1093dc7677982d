/*
 * Shows an order's delivery tracking in a dialog, as a map with a driver marker and a destination
 * marker, each drawn from an inflated info view. onViewCreated reads the route arguments, themes
 * the screen by meal mode, attaches the presenter and embeds DtdGoogleMapFragment. Once that map
 * reports ready, tracking for orderId is requested. Results arrive through showTracking, which
 * stores them for the call button and redraws both markers, and the reload button repeats the
 * request.
 */
package com.ixrotix.hungrysd17.main.order.tracking.dtdTracking

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.ServerException
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.error.HungryError
import com.ixrotix.hungrysd17.utils.IntentUtils
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil
import com.ixrotix.repo.order.model.DtdOrderTracking

@Route(path = "/app/fragment/dtd_order_tracking")
class DtdTrackingOrderFragment : BaseDialogFragment(), DtdTrackingOrderContract.View, Injectable {
    /**
     * Filled from the "meal_mode" argument. initView switches icons only for "DINNER", "LUNCH" and
     * "NIGHTSNACK", so any other value, including the empty default, keeps the layout's own icons.
     */
    @JvmField
    @Autowired(name = "meal_mode")
    var mealMode: String = ""
    /**
     * Filled from the "order_id" argument and sent unchanged with every tracking request; it stays
     * empty if the argument is missing.
     */
    @JvmField
    @Autowired(name = "order_id")
    var orderId: String = ""
    /**
     * Must be assigned before onViewCreated calls attachView on it; otherwise the lateinit access
     * throws.
     */
    lateinit var presenter: DtdTrackingOrderContract.Presenter
    private var mapFragment: DtdGoogleMapFragment? = null
    /**
     * Null until the first showTracking, and the call button reads the driver's phone from it.
     */
    private var orderTracking: DtdOrderTracking? = null
    /**
     * Both info views are inflated once in initView with no parent and reused for every render, so
     * each redraw overwrites their texts before they are captured.
     */
    private lateinit var userView: View
    private lateinit var driverView: View

    override fun getLayoutResId(): Int {
        return R.layout.fragment_dtd_tracking_order
    }

    override fun isFragmentDialogStyle(): Boolean {
        return true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Injection runs first because applyTheme and initView read mealMode, and the map callback
        // reads orderId.
        ARouter.getInstance().inject(this)
        MealModeUtils.applyTheme(hostActivity, mealMode)
        // Attaching before initView registers this view before the map-ready listener can trigger
        // the first request.
        attachPresenter()
        initView()
        bindClickListeners()
    }

    private fun attachPresenter() {
        presenter.attachView(this)
    }

    private fun bindClickListeners() {
        requireView().findViewById<ImageView>(R.id.header_back)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    dismiss()
                }
            })
        requireView().findViewById<ImageView>(R.id.reload)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    presenter.requestTracking(orderId)
                }
            })
        requireView().findViewById<TextView>(R.id.call_driver)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View?) {
                    // Before any tracking arrives, tracking, driver and phone are all null, so
                    // null is passed to dialPhone.
                    val activity = hostActivity
                    val tracking = orderTracking
                    val driver = tracking?.driver
                    val phone = driver?.phone
                    IntentUtils.dialPhone(activity, phone)
                }
            })
    }

    private fun initView() {
        // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is needed for the window's statusBarColor to take
        // effect.
        dialog?.window?.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        dialog?.window?.statusBarColor = HungryUiUtil.mealPrimaryColor(hostContext, mealMode)
        requireView().findViewById<RelativeLayout>(R.id.header_toolbar)
            .setBackgroundResource(HungryUiUtil.mealAccentColor(mealMode))
        requireView().findViewById<TextView>(R.id.call_driver)
            .setTextColor(HungryUiUtil.mealPrimaryColor(hostContext, mealMode))
        requireView().findViewById<TextView>(R.id.header_title)
            .text = getString(R.string.tracking_order)
        driverView = layoutInflater.inflate(R.layout.layout_info_window_for_driver, null)

        userView = layoutInflater.inflate(R.layout.layout_info_window_for_user, null)
        when (mealMode) {
            "DINNER" -> {
                requireView().findViewById<ImageView>(R.id.reload).setImageDrawable(
                    ContextCompat.getDrawable(hostContext!!, R.drawable.icon_refresh_dinner)
                )
                requireView().findViewById<TextView>(R.id.call_driver).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.call_dinner, 0, 0, 0
                )
            }
            "LUNCH" -> {
                requireView().findViewById<ImageView>(R.id.reload).setImageDrawable(
                    ContextCompat.getDrawable(hostContext!!, R.drawable.icon_refresh_lunch)
                )
                requireView().findViewById<TextView>(R.id.call_driver).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.call_lunch, 0, 0, 0
                )
            }
            "NIGHTSNACK" -> {
                requireView().findViewById<ImageView>(R.id.reload).setImageDrawable(
                    ContextCompat.getDrawable(
                        hostContext!!,
                        R.drawable.icon_refresh_night
                    )
                )
                requireView().findViewById<TextView>(R.id.call_driver).setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.call_night_snack,
                    0,
                    0,
                    0
                )
            }
        }

        // A new map fragment replaces whatever is in map_container. The commit is asynchronous,
        // and the ready listener is registered in this same block.
        mapFragment = DtdGoogleMapFragment()
        mapFragment?.apply {
            this@DtdTrackingOrderFragment.childFragmentManager
                .beginTransaction()
                .replace(R.id.map_container, this)
                .commit()
            loadMapAsync()
            // Tracking data is requested once the map can show markers.
            setOnMapReadyListener {
                presenter.requestTracking(orderId)
            }
        }
    }

    override fun showLoading() {
        super<BaseDialogFragment>.showLoading()
    }

    override fun hideLoading() {
        super<BaseDialogFragment>.hideLoading()
    }

    override fun showTracking(dtdOrderTracking: DtdOrderTracking) {
        // Stored before rendering so that the call button uses the latest driver even when
        // rendering returns early.
        orderTracking = dtdOrderTracking
        renderTracking(dtdOrderTracking)
    }

    override fun onNetError(error: NetException) {
        HungryError.showNetError(hostContext!!, error)
    }

    override fun onServerError(error: ServerException) {
        HungryError.showServerError(hostContext!!, error)
    }

    private fun renderTracking(tracking: DtdOrderTracking) {
        // Clearing happens before the null checks, so a reload missing either point leaves the map
        // empty instead of showing stale markers.
        mapFragment?.clearMap()
        val destinationPoint = tracking.destinationGeoPoint
        val driverPoint = tracking.driver.geoPoint
        if (destinationPoint == null || driverPoint == null) {
            return
        }
        // Metres to miles.
        val distance =
            SphericalUtil.computeDistanceBetween(
                LatLng(driverPoint.latitude, driverPoint.longitude),
                LatLng(destinationPoint.latitude, destinationPoint.longitude)
            ) / 1609
        // One decimal is kept: 3218 m / 1609 = 2.0 gives "2.0 miles away.", and 800 m gives "0.5
        // miles away."; format uses the default locale.
        val distanceString = "%.1f miles away.".format(distance)
        val deliveryString =
            "Your order is # ${tracking.totalIndex} and the driver is delivering the order # ${tracking.currentIndex + 1} now."

        // currentIndex is shown plus one while totalIndex is shown as is, so currentIndex 2 and
        // totalIndex 5 read "Your order is # 5 and the driver is delivering the order # 3 now."
        driverView.findViewById<TextView>(R.id.description).text = deliveryString
        driverView.findViewById<TextView>(R.id.distance).text = distanceString
        driverView.findViewById<TextView>(R.id.description).setCompoundDrawablesWithIntrinsicBounds(R.drawable.status, 0, 0, 0)
        driverView.findViewById<TextView>(R.id.distance).setCompoundDrawablesWithIntrinsicBounds(R.drawable.distance, 0, 0, 0)
        // The driver marker is added first and the camera centres on the driver, not the
        // destination. Both calls do nothing while the map is not ready.
        mapFragment?.addMarker(driverPoint.latitude, driverPoint.longitude, captureView(driverView))
        mapFragment?.moveCamera(driverPoint.latitude, driverPoint.longitude)

        // Each newline in the address becomes a comma, so "A\nB" shows as "A,B".
        val addressString = tracking.orderInfo.address
            .replace("\n", ",")
        val etaString =
            "ETA: ${tracking.orderInfo.deliveryTime}"

        userView.findViewById<TextView>(R.id.address).text = addressString
        userView.findViewById<TextView>(R.id.eta_time).text = etaString
        userView.findViewById<TextView>(R.id.address).setCompoundDrawablesWithIntrinsicBounds( R.drawable.geo, 0, 0, 0)
        mapFragment?.addMarker(destinationPoint.latitude, destinationPoint.longitude, captureView(userView))
    }

    // Draws an off-screen view into a bitmap used as a marker icon.
    private fun captureView(view: View): Bitmap {
        // The view was inflated without a parent and so has no layout params; wrap-content params
        // are set before measuring.
        view.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // UNSPECIFIED in both directions lets the view take its natural content size.
        view.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)

        // createBitmap throws IllegalArgumentException if the measured width or height is zero.
        val bitMap = Bitmap.createBitmap(
            view.measuredWidth,
            view.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitMap)
        view.layout(
            view.left,
            view.top,
            view.right,
            view.bottom
        )
        view.draw(canvas)
        return bitMap
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching nulls the presenter's view, so a response arriving after this is dropped.
        presenter.detachView()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
