/*
 * A dialog-style fragment, opened through the ARouter path "/app/fragment/restaurant_info", shows
 * one restaurant's details. In onActivityCreated it fills its routed id, wires the back button to
 * dismiss, attaches itself to the injected presenter and asks it to fetch that id. The presenter
 * then calls back showLoading, hideLoading and showRestaurant. Those calls fill the text fields
 * and image, and make the phone and location rows open the dialer and a map.
 */
package com.ixrotix.hungrysd17.main.discover.restaurant

import android.os.Bundle
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.basic.util.ImageUtils
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.discover.restaurant.contract.RestaurantContract
import com.ixrotix.hungrysd17.utils.IntentUtils
import com.ixrotix.repo.restaurant.model.Restaurant
import javax.inject.Inject

@Route(path = "/app/fragment/restaurant_info")
class RestaurantFragment : BaseDialogFragment(), RestaurantContract.View, Injectable {

    override fun getLayoutResId(): Int =
        R.layout.fragment_restaurant

    override fun isFragmentDialogStyle(): Boolean =
        true

    /**
     * Filled by ARouter's inject in onActivityCreated from the "restaurant_id" argument. Reading
     * it before that throws, because it is lateinit.
     */
    @Autowired(name = "restaurant_id")
    lateinit var restaurantId: String

    @Inject
    lateinit var mPresenter: RestaurantContract.Presenter

    /**
     * Both supertypes provide hideLoading, so Kotlin needs an explicit override. It runs the
     * contract's version first, then the base dialog's.
     */
    override fun hideLoading() {
        super<RestaurantContract.View>.hideLoading()
        super<BaseDialogFragment>.hideLoading()
    }

    /**
     * Does nothing once the view is gone. A null info or address sets
     * the text to null, which leaves that field empty.
     */
    override fun showRestaurant(data: Restaurant) = view?.run {
        findViewById<TextView>(R.id.header_title).text = data.info?.name
        val url = data.info?.image?.url
        // url stays null when info or image is missing, and is passed on as is.
        ImageUtils.loadWithResources(findViewById<ImageView>(R.id.iv_restaurant_image), url)
        findViewById<TextView>(R.id.tv_restaurant_title).text = data.info?.name
        findViewById<TextView>(R.id.tv_restaurant_price).text = data.info?.cost
        findViewById<TextView>(R.id.tv_restaurant_time).text = data.info?.businessHours
        findViewById<TextView>(R.id.tv_restaurant_phone).text = data.info?.phone
        findViewById<TextView>(R.id.tv_restaurant_location).text = data.address?.street
        findViewById<TextView>(R.id.tv_restaurant_details).text = data.info?.introduction
        // The phone is read from the captured data at click time, so it may be null.
        findViewById<LinearLayout>(R.id.ll_restaurant_phone).setOnClickListener {
            IntentUtils.dialPhone(hostActivity, data.info?.phone)
        }
        findViewById<LinearLayout>(R.id.ll_restaurant_location).setOnClickListener {
            // Longitude goes to openMap before latitude, and either may be null.
            val d1 = data.address?.geoPoint?.longitude
            val d = data.address?.geoPoint?.latitude
            IntentUtils.openMap(hostActivity, d1, d)
        }
    } ?: Unit

    override fun showLoading() {
        super<RestaurantContract.View>.showLoading()
        super<BaseDialogFragment>.showLoading()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Must run before the fetch below, since it assigns the lateinit restaurantId.
        ARouter.getInstance().inject(this)
        requireView().run {
            findViewById<ImageView>(R.id.header_back).setOnClickListener {
                dismiss()
            }
        }
        // Attaching before fetching lets the presenter's loading and result callbacks reach this
        // view.
        mPresenter.attachView(this)
        mPresenter.fetchRestaurantInfo(restaurantId)
    }


    override fun onDestroyView() {
        super.onDestroyView()
    }
}
