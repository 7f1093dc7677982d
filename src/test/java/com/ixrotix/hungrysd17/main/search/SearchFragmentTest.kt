/*
 * Robolectric tests of SearchFragment that push results straight in through onSearchResult and
 * read back the dish ids held by the result list's adapter. The presenter's io scheduler is a
 * TestScheduler that is never advanced, so its own requests stay queued and cannot overwrite the
 * results fed in by hand. Each interaction is followed by idling the main looper so posted UI work
 * finishes first. Within a test, the sort, filter and keyword steps build on the state the
 * previous step left.
 */
package com.ixrotix.hungrysd17.main.search

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.main.search.presenter.SearchPresenter
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.home.model.DishPrice
import com.ixrotix.repo.home.model.SearchResult
import com.ixrotix.repo.initdata.model.CountryUnit
import com.ixrotix.testsupport.ShadowARouter
import com.ixrotix.testsupport.ShadowARouterClassUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.TestScheduler
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The dish search screen: results of the current meal mode only, sorted by price or sales (a
 * second tap flips the direction), narrowed by the filter panel and the keyword, and a meal-mode
 * tab that shows the other mode's dishes with the filters cleared.
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowARouterClassUtils::class, ShadowARouter::class])
class SearchFragmentTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var search: SearchFragment

    @Before
    fun openSearch() {
        ARouter.init(app)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val module = RepoModule()
        val account = module.provideMemberRepository(app)
        search = SearchFragment()
        search.arguments = Bundle().apply {
            putString("meal_mode", "LUNCH")
            putBoolean("is_show_tabbar", true)
        }
        // The presenter is assigned before show() so the fragment's lifecycle callbacks already
        // find it.
        search.presenter = SearchPresenter(module.provideHomeDataRepository(app, account),
                module.provideRestaurantDataRepository(app, account), heldRequests)
        // show() only schedules a fragment transaction; idling runs it so requireView() has a view
        // to return.
        search.show(host.supportFragmentManager, "search")
        idle()
    }

    /** The screen's own requests never run, so only the answers given here reach it. */
    private val heldRequests = object : BaseSchedulerProvider {
        private val never = TestScheduler()
        override fun getIoScheduler() = never
        override fun getUiScheduler() = AndroidSchedulers.mainThread()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Without a discount the dish is off sale with a 0.0 discount price. The name is the id plus "
     * dish", so "noodle" becomes "noodle dish".
     */
    private fun dish(id: String, mealMode: String, origin: Double, sold: Int, discount: Double? = null) =
        Dish(id = id, name = "$id dish", mealMode = mealMode).apply {
            price = DishPrice(CountryUnit.USD, origin, discount ?: 0.0)
            onSale = discount != null
            this.sold = sold
        }

    private fun click(id: Int) {
        search.requireView().findViewById<View>(id).performClick()
        idle()
    }

    private fun shown() =
        (search.requireView().findViewById<RecyclerView>(R.id.rlv_search).adapter as BaseQuickAdapter<*, *>).data
            .map { (it as Dish).id }

    @Test
    fun resultsSortByPriceAndSalesAndNarrowByFilterAndKeyword() {
        // The DINNER dish is dropped by the fragment's LUNCH mode; the rest keep the order given.
        search.onSearchResult(SearchResult(arrayListOf(dish("l1", "LUNCH", 12.0, 5, discount = 9.0),
                dish("l2", "LUNCH", 4.0, 30), dish("noodle", "LUNCH", 20.0, 1), dish("d1", "DINNER", 7.0, 50))))
        idle()
        assertEquals(listOf("l1", "l2", "noodle"), shown())

        // The first price tap orders high to low: noodle 20.0, l1 9.0, l2 4.0.
        click(R.id.tv_search_by_price)
        // a sale dish is sorted by its discount price
        assertEquals(listOf("noodle", "l1", "l2"), shown())
        // The second tap reverses it.
        click(R.id.tv_search_by_price)
        assertEquals(listOf("l2", "l1", "noodle"), shown())
        // Sales order from most sold: l2 30, l1 5, noodle 1.
        click(R.id.tv_search_by_sales)
        assertEquals(listOf("l2", "l1", "noodle"), shown())

        // Only l1 has onSale set.
        click(R.id.iv_filter_label_sale)
        click(R.id.btn_filter_apply)
        assertEquals(listOf("l1"), shown())

        click(R.id.btn_filter_clear)
        val keyword = search.requireView().findViewById<EditText>(R.id.edt_search)
        // "NOODLE" matches "noodle dish" despite the case, and the search runs on the keyboard's
        // search action.
        keyword.setText("NOODLE")
        keyword.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        idle()
        assertEquals(listOf("noodle"), shown())
    }

    @Test
    fun mealModeTabShowsThatModesDishesWithFiltersCleared() {
        search.onSearchResult(SearchResult(arrayListOf(dish("l1", "LUNCH", 12.0, 5, discount = 9.0),
                dish("d1", "DINNER", 7.0, 50), dish("d2", "DINNER", 8.0, 3, discount = 6.0))))
        idle()
        click(R.id.iv_filter_label_sale)
        click(R.id.btn_filter_apply)
        assertEquals(listOf("l1"), shown())

        // If the sale filter were kept, only d2 would show; d1 appearing shows the tab cleared it.
        click(R.id.ll_tab_dinner)
        // the answer to the new mode's request: the same list, now read for dinner
        search.onSearchResult(SearchResult())
        idle()
        assertEquals(listOf("d1", "d2"), shown())
    }
}
