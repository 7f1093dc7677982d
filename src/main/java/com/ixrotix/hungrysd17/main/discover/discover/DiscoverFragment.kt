/*
 * Builds the discover screen, which has a white toolbar, two tabbed pages of DiscoverListFragment
 * in a view pager, and an ad banner. In onViewCreated the injected presenter is attached, the
 * views are set up and ads are requested. The presenter answers through showAdMob, which rebuilds
 * the banner. Each time the fragment is resumed while not hidden, or is unhidden, it sets the
 * light status bar, requests the ads again and marks the current page as visible. A banner click
 * opens a restaurant dialog through ARouter for in-app links, or WebViewActivity for any other
 * URL.
 */
package com.ixrotix.hungrysd17.main.discover.discover

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.bigkoo.convenientbanner.ConvenientBanner
import com.bigkoo.convenientbanner.listener.OnItemClickListener
import com.ixrotix.basic.common.BaseDialogFragment
import com.ixrotix.basic.di.Injectable
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.base.BaseFragment
import com.ixrotix.hungrysd17.main.discover.discover.adapter.DiscoverPageAdapter
import com.ixrotix.hungrysd17.main.discover.discover.contract.DiscoverContract
import com.ixrotix.hungrysd17.main.discover.list.DiscoverListFragment
import com.ixrotix.hungrysd17.utils.InstallUtil
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.WebViewActivity
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.view.ConvenientBannerUtils
import com.ixrotix.repo.home.model.AdMob
import com.jaeger.library.StatusBarUtil
import javax.inject.Inject
import kotlinx.android.synthetic.main.fragment_discover.*

class DiscoverFragment : BaseFragment(), DiscoverContract.View, Injectable {
    @Inject
    lateinit var presenter: DiscoverContract.Presenter

    // Null until setupViews creates it with this fragment's child fragment manager.
    private var pageAdapter: DiscoverPageAdapter? = null
    // Gives the tab text and each page's argument, so index 0 of this list matches tab 0 and page
    // 0.
    private val titleList = listOf("What's new", "Tutorial")
    // Kept across view re-creation, and indexed by the pager's current item in onHiddenChanged, so
    // it must hold one page per tab.
    private val fragmentList = ArrayList<DiscoverListFragment>()

    //------------------------------------------------------------------------------
    //     presenter
    //------------------------------------------------------------------------------

    private fun loadAdMob() {
        // The area comes from the current meal mode, so each reload asks for the ads that match
        // whichever mode is set at that moment.
        val areaId = HungryAccountUtils.getAreaIdByMealMode(MealModeUtils.getMealMode(hostContext))
        // The result comes back later through showAdMob.
        presenter.fetchRestaurantsAdMob(areaId)
    }

    //------------------------------------------------------------------------------
    //     views
    //------------------------------------------------------------------------------

    private fun setupViews() {

        header_toolbar.setBackgroundResource(R.color.white)
        header_back.visibility = View.GONE
        header_title.text = getString(R.string.menu_discover)
        header_title.setTextColor(ContextCompat.getColor(hostContext, R.color.block))
        // Each tab is tagged with its index, so tab 1 is "Tutorial".
        for (i in 0 until titleList.size) {
            val tab = discover_tab_layout.newTab()
            tab.tag = i
            tab.text = titleList[i]
            discover_tab_layout.addTab(tab)
        }
        // The field outlives the view, so clearing it first stops a rebuilt view from adding a
        // third and fourth page.
        fragmentList.clear()
        fragmentList.add(DiscoverListFragment.newInstance(titleList[0]))
        fragmentList.add(DiscoverListFragment.newInstance(titleList[1]))
        // The pages are nested, so they are hosted by this fragment's child fragment manager.
        pageAdapter = DiscoverPageAdapter(childFragmentManager, titleList, fragmentList)
        discover_view_pager.adapter = pageAdapter
        discover_tab_layout.setupWithViewPager(discover_view_pager)
        // On the first visit the second tab is selected and the flag is stored, so later visits
        // open on the first tab.
        if (InstallUtil.isFirstTimeOpenDiscover(hostContext)) {
            discover_tab_layout.getTabAt(1)?.select()
            InstallUtil.setFirstTimeOpenDiscover(hostContext)
        }
    }

    private fun showBanner(adMobs: List<AdMob>) {
        // A new wrapper is made each time ads arrive, so every reload sets up the banner again
        // with the latest list.
        val convenientBannerUtils = ConvenientBannerUtils(ad_container as ConvenientBanner<AdMob>)
        convenientBannerUtils.init(adMobs, false, object : OnItemClickListener {
            override fun onItemClick(position: Int) {
                // The ad is read by the banner's current page, and a null or empty URL makes the
                // click do nothing.
                val destinationURL = adMobs[ad_container.currentItem].destinationURL
                if (!TextUtils.isEmpty(destinationURL)) {
                    // In-app links open the restaurant info dialog, anything else opens in a web view
                    if (destinationURL!!.startsWith("hungryus://")) {
                        val uri = Uri.parse(destinationURL)
                        val restaurantId = uri.getQueryParameter("restaurantId")
                        // The dialog fragment is looked up by route path and shown in the child
                        // fragment manager, with that same path as its tag.
                        val restaurantInfoFragment = ARouter.getInstance().build("/app/fragment/restaurant_info")
                            .withString("restaurant_id", restaurantId).navigation() as BaseDialogFragment
                        restaurantInfoFragment.show(childFragmentManager, "/app/fragment/restaurant_info")
                    } else {
                        // The URL is passed to the web view under the "URL" extra key.
                        val intent = Intent(context, WebViewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("URL", destinationURL)
                        intent.putExtras(bundle)
                        startActivity(intent)
                    }
                }
            }
        })
    }

    //------------------------------------------------------------------------------
    //     lifecycle
    //------------------------------------------------------------------------------

    override fun clearViews() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_discover
    }

    // The presenter calls this on the UI scheduler.
    override fun showAdMob(adMobs: List<AdMob>) {
        showBanner(adMobs)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // This runs only when the fragment is shown and attached. The current page's visible hint
        // is set by hand, because hiding or showing this fragment does not notify the pages inside
        // the pager.
        if (!hidden && isAdded) {
            StatusBarUtil.setLightMode(hostActivity)
            loadAdMob()
            fragmentList[discover_view_pager.currentItem].setUserVisibleHint(true)
        }
    }

    override fun onResume() {
        super.onResume()
        // This sends resume through the same refresh path as unhiding, but only while the fragment
        // is not hidden.
        if (!isHidden) {
            onHiddenChanged(false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The presenter is attached before loadAdMob so that the ad result has a view to reach.
        presenter.attachView(this)
        setupViews()
        loadAdMob()
    }

    companion object
}
