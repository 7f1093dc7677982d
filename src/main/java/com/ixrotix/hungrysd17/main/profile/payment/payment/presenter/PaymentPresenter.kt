/*
 * Loads and changes a user's payment options and reports each outcome to an attached view. Stored
 * cards come from ProfileDataSource: the work is subscribed on the io scheduler and the callbacks
 * run on the ui scheduler. Wallet options are built locally instead. Each network call shows
 * loading when it is subscribed and hides it on a result or an error. Each subscription is kept in
 * one CompositeDisposable. attachView must come before any load for results to be shown, and
 * detachView drops the view and disposes pending work.
 */
package com.ixrotix.hungrysd17.main.profile.payment.payment.presenter

import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.main.profile.payment.payment.contract.PaymentContract
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils
import com.ixrotix.repo.profile.ProfileDataSource
import com.ixrotix.repo.profile.model.CreditCard

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.ArrayList

class PaymentPresenter(
    private val profileDataSource: ProfileDataSource,
    private val schedulerProvider: BaseSchedulerProvider
) : PaymentContract.Presenter {

    /**
     * The view is nullable, and every call goes through ?., so a callback that arrives after
     * detachView reaches no view.
     */
    private var view: PaymentContract.View? = null
    private val disposables = CompositeDisposable()

    /**
     * hideLoading runs before the view is dropped, so no loading indicator is left showing.
     * clear() then disposes requests still in flight but keeps the container usable for a later
     * attach.
     */
    override fun detachView() {
        this.view?.hideLoading()
        this.view = null
        disposables.clear()
    }

    override fun attachView(view: PaymentContract.View) {
        this.view = view
    }

    /**
     * position is passed back unchanged so the view can remove that row. A false result hides
     * loading but reports nothing else.
     */
    override fun deleteCard(cardId: String, position: Int) {
        profileDataSource.deleteCreditCard(cardId)
            .onErrorResumeNext(SingleResumeFunc())
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe(object : NetSingleObserver<Boolean>() {
                override fun onResult(result: Boolean) {
                    view?.hideLoading()
                    if (result) {
                        view?.showCardDeleted(position)
                    }
                }

                // A ServerException goes to showServerError, and any other NetException goes to
                // showNetError.
                override fun onNetError(e: NetException) {
                    view?.hideLoading()
                    if (e is ServerException) {
                        view?.showServerError(e)
                    } else {
                        view?.showNetError(e)
                    }
                }

                // Keeping the Disposable here is what lets detachView cancel this request.
                override fun doOnSubscribe(d: Disposable) {
                    disposables.add(d)
                    view?.showLoading()
                }
            })

    }

    /**
     * paymentMethod is sent to the server together with creditCardId. Only after a true answer is
     * it also stored locally through HungryAccountUtils.
     */
    override fun setDefaultPayment(paymentMethod: String, creditCardId: String, position: Int) {
        profileDataSource.updateUserDefaultPayment(paymentMethod, creditCardId)
            .onErrorResumeNext(SingleResumeFunc())
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe(object : NetSingleObserver<Boolean>() {
                // Runs for any server answer, but the local default below is saved only when result
                // is true. A false answer or a network error leaves it unchanged.
                override fun onResult(result: Boolean) {
                    view?.hideLoading()
                    if (result) {
                        view?.showDefaultUpdated(position)

                        //update local default payment
                        HungryAccountUtils.setDefaultPayment(paymentMethod)
                    }
                }

                override fun onNetError(e: NetException) {
                    view?.hideLoading()
                    if (e is ServerException) {
                        view?.showServerError(e)
                    } else {
                        view?.showNetError(e)
                    }
                }

                override fun doOnSubscribe(d: Disposable) {
                    disposables.add(d)
                    view?.showLoading()
                }
            })
    }

    /**
     * This runs synchronously with no network call, so no loading indicator is shown. When
     * ShareStatusUtils.isJpy() is true, only AliPay and WeChatPay are listed. Otherwise there are
     * four entries, in the order AliPay, WeChatPay, PayPal, Venmo.
     */
    override fun loadPaymentMethods() {
        val data = ArrayList<CreditCard>()
        data.add(createCard("AliPay", "AliPay"))
        data.add(createCard("WeChatPay", "WeChat Pay"))
        if (!ShareStatusUtils.isJpy()) {
            data.add(createCard("PayPal", "Paypal"))
            data.add(createCard("Venmo", "Venmo"))
        }
        view?.showPaymentMethods(data)
    }

    /**
     * The fetched list goes to showCreditCards unchanged, after loading is hidden.
     */
    override fun loadCreditCards() {
        profileDataSource.fetchCreditCardList()
            .onErrorResumeNext(SingleResumeFunc())
            .subscribeOn(schedulerProvider.ioScheduler)
            .observeOn(schedulerProvider.uiScheduler)
            .subscribe(object : NetSingleObserver<ArrayList<CreditCard>>() {
                override fun onResult(t: ArrayList<CreditCard>) {
                    view?.hideLoading()
                    view?.showCreditCards(t)
                }

                override fun onNetError(e: NetException) {
                    view?.hideLoading()
                    if (e is ServerException) {
                        view?.showServerError(e)
                    } else {
                        view?.showNetError(e)
                    }
                }

                override fun doOnSubscribe(d: Disposable) {
                    disposables.add(d)
                    view?.showLoading()
                }
            })
    }

    /**
     * Pairs a type string with a display name, for example "WeChatPay" with "WeChat Pay". Every
     * other field is an empty string or false.
     */
    private fun createCard(type: String, name: String): CreditCard {
        return CreditCard("", type, "", "", "", "", "", false, name)
    }
}
