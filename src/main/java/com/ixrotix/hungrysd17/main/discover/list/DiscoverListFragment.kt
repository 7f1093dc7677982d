/*
 * Shows a list of discover items of one kind, chosen by a string argument, loads them through an
 * injected presenter, and opens a row's url in WebViewActivity when the row is tapped. newInstance
 * stores the kind in the arguments. onViewCreated reads it, builds the adapter, then attaches
 * itself to the presenter and triggers the first load. The presenter answers through showTutorials
 * or showNews, and both replace the adapter's data. setUserVisibleHint reloads the list whenever
 * the page becomes visible after the fragment is added.
 */
package com.ixrotix.hungrysd17.main.discover.list

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.ixrotix.basic.di.Injectable
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.base.BaseFragment
import com.ixrotix.hungrysd17.main.discover.list.adapter.DiscoverListAdapter
import com.ixrotix.hungrysd17.main.discover.list.contract.DiscoverListContract
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.hungrysd17.utils.WebViewActivity
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.discover.model.DiscoverData
import kotlinx.android.synthetic.main.fragment_discover_list.*
import javax.inject.Inject

class DiscoverListFragment : BaseFragment(), DiscoverListContract.View, Injectable {

    @Inject
    lateinit var mPresenter: DiscoverListContract.Presenter

    /**
     * Set in onViewCreated. loadData only fetches for "Tutorial" and "What's new", and
     * setupRecyclerView enables tags only for "What's new".
     */
    private var discoverType: String = "" //Tutorial or What's new
    /**
     * Null until setupRecyclerView runs. The show methods use ?. so that any result delivered
     * before then is dropped.
     */
    private var adapter: DiscoverListAdapter? = null

    override fun clearViews() {}

    override fun getLayoutId(): Int {
        return R.layout.fragment_discover_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private fun loadData() {
        // The area id comes from the current meal mode and is used only by the news request. Both
        // requests always ask for page 0.
        val mealMode = MealModeUtils.getMealMode(hostContext)
        val areaId = HungryAccountUtils.getAreaIdByMealMode(mealMode)
        // Any other discoverType value matches neither branch, so nothing is fetched.
        when (discoverType) {
            "Tutorial" -> mPresenter.fetchTutorial(0)
            "What's new" -> mPresenter.fetchNews(0, areaId)
        }
    }

    private fun attachPresenter() {
        mPresenter.attachView(this)
        loadData()
    }

    private fun setupRecyclerView() {
        val recyclerView = recycler_view
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        // Starts with an empty list. The last argument shows the top and hot badges only on the
        // news list.
        adapter = DiscoverListAdapter(hostContext, R.layout.item_discover, ArrayList(), discoverType == "What's new")
        recyclerView.adapter = adapter
        recyclerView.isNestedScrollingEnabled = true
        (recyclerView.adapter as DiscoverListAdapter).setOnItemChildClickListener { _, view: View, position: Int ->
            val discoverData = (recyclerView.adapter as DiscoverListAdapter).data[position]
            // Only the container child is handled, because that is the view the adapter registers
            // for child clicks.
            when (view.id) {
                R.id.container -> {
                    val discoverUrl: String? = discoverData.url
                    //每一行点击事件进入WebView页
                    if (!TextUtils.isEmpty(discoverUrl)) {
                        // Rows with a null or empty url do nothing. Otherwise the url and title go
                        // to the web page as the URL and BarTitle extras.
                        val intent = Intent(recyclerView.context, WebViewActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("URL", discoverUrl)
                        bundle.putString("BarTitle", discoverData.title)
                        intent.putExtras(bundle)
                        recyclerView.context.startActivity(intent)
                    }
                }
            }
        }
    }

    override fun showTutorials(discoverNewsList: List<DiscoverData>) {
        adapter?.setNewData(discoverNewsList)
    }

    override fun showNews(discoverTutorialList: List<DiscoverData>) {
        adapter?.setNewData(discoverTutorialList)
    }

    override fun hideLoading() {
        super<BaseFragment>.hideLoading()
        // Calls both the base hideLoading and dismissLoading.
        dismissLoading()
    }

    companion object {
        /**
         * Puts the type in the arguments under key_discover_type, which onViewCreated reads back.
         */
        fun newInstance(discoverType: String): DiscoverListFragment {
            val fragment = DiscoverListFragment()
            val bundle = Bundle()
            bundle.putString("key_discover_type", discoverType)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // The isAdded check skips visibility changes reported before the fragment is attached.
        if (isVisibleToUser && isAdded) loadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val bundle: Bundle? = arguments
        // If the arguments or the key are missing, the type falls back to "What's new".
        discoverType = bundle?.getString("key_discover_type") ?: "What's new"
        // Must run before attachPresenter so that the adapter exists when the first results
        // arrive.
        setupRecyclerView()
        attachPresenter()
    }
}
