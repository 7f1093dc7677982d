/*
 * Drives the shopping cart screen. attachView takes the view and a dish DAO from it. Each load
 * method then reads one DAO list, hands it to the view and passes it to removeDishes, which sums
 * the prices and shows the total. addDishes sums item counts and joins ids for the view, and
 * clearCart splits its list into restaurant groups before showing the total. checkShoppingCart is
 * the only network call: it subscribes on the IO scheduler and reports back on the UI scheduler.
 * attachView must come before the other calls, because dao stays null until then and every DAO
 * step is skipped.
 */
package com.ixrotix.hungrysd17.main.shopping.presenter

import android.text.TextUtils
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.shopping.contract.ShoppingCartContract
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishEntity
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingGroupEntity
import com.ixrotix.repo.order.OrderDataSource
import com.ixrotix.repo.order.model.ShoppingCartRequest
import com.ixrotix.repo.order.model.ShoppingCartResult
import io.reactivex.disposables.Disposable

class ShoppingCartPresenter(
    private val orderDataSource: OrderDataSource,
    private val schedulerProvider: BaseSchedulerProvider
) : ShoppingCartContract.Presenter {
    /**
     * Cleared by detachView. Every view call goes through a null-safe call, so results that arrive
     * after detach are dropped and not shown.
     */
    private var view: ShoppingCartContract.View? = null
    private var dao: ShoppingDishDao? = null

    override fun detachView() {
        view = null
    }

    override fun attachView(view: ShoppingCartContract.View) {
        this.view = view
        dao = view.getDishDao()
    }

    override fun addDishes(data: ArrayList<ShoppingDishEntity>) {
        dao?.removeDishes(data)

        // For counts 2 and 3 with ids 7 and 9, the loop builds ids ",7,9" and count 5. The leading
        // comma is then cut, giving "7,9".
        var count = 0
        var ids = ""
        for (dish in data) {
            count += dish.count
            ids += ","
            ids += dish.id
        }
        // Guards substring(1) for an empty list, where no comma was ever added.
        if (!TextUtils.isEmpty(ids)) {
            ids = ids.substring(1)
        }
        view?.showError(count, ids)
    }

    override fun loadShoppingCart() {
        val list = dao?.nightSnackDishes
        list?.run {
            view?.showSelectedDishes(this)
            removeDishes(this)
        }
    }

    override fun checkShoppingCart(shoppingCartRequest: ShoppingCartRequest) {
        // showLoading runs on subscribe, and hideLoading runs in both the result callback and the
        // error callback, so the spinner closes on either outcome.
        orderDataSource.checkShoppingCart(shoppingCartRequest)
            .onErrorResumeNext(SingleResumeFunc())
            .observeOn(schedulerProvider.getUiScheduler())
            .subscribeOn(schedulerProvider.getIoScheduler())
            .subscribe(object : NetSingleObserver<ArrayList<ShoppingCartResult>>() {
                override fun onNetError(error: NetException) {
                    view?.hideLoading()
                }

                override fun onResult(t: ArrayList<ShoppingCartResult>) {
                    view?.hideLoading()
                    view?.showCartResults(t)
                }

                override fun doOnSubscribe(d: Disposable) {
                    view?.showLoading()
                }
            })
    }

    override fun removeDishes(data: ArrayList<ShoppingDishEntity>) {
        var totalPrice = 0.0

        for (dish in data) {
            // Uses discountPrice for sale dishes. A sale dish at 8.0 with count 2 plus a regular
            // dish at 5.0 with count 1 gives 21.0. An empty list shows 0.0.
            val price =
                if (dish.isSale) dish.discountPrice else dish.price

            totalPrice += price * dish.count
        }

        view?.showTotalPrice(totalPrice)
    }

    override fun clearCart() {
        val list = dao?.grouponDishes

        val groups = ArrayList<ShoppingGroupEntity>()
        var currentGroup = ShoppingGroupEntity("", "", "")
        list?.run {
            // Consecutive dishes with the same delivery time and restaurant share one group
            for (dish in list) {
                // Only neighbouring dishes merge. If the same restaurant appears twice with
                // another dish between, it yields two groups, so the DAO's order decides the
                // grouping.
                if (currentGroup.vendorDeliveryTime != dish.vendorDeliveryTime
                    || currentGroup.vendorId != dish.restaurantId
                ) {
                    currentGroup = ShoppingGroupEntity(
                        dish.vendorDeliveryTime,
                        dish.restaurantName,
                        dish.restaurantId
                    )
                    currentGroup.goodsList.add(dish)
                    groups.add(currentGroup)
                } else {
                    currentGroup.goodsList.add(dish)
                }
            }

        }
        // Shows an empty group list when dao or its list is null, but the total is then not
        // refreshed.
        view?.showGroups(groups)
        list?.run {
            removeDishes(this)
        }
    }

    override fun submitOrder() {
        val list = dao?.dinnerDishes
        list?.run {
            view?.showDishes(this)
            removeDishes(this)
        }
    }

    override fun refreshCart() {
        val list = dao?.lunchDishes
        list?.run {
            view?.showInvalidDishes(this)
            removeDishes(this)
        }
    }
}
