/*
 * Drives the home screen as its MVP presenter. Most fetch and update methods start one RxJava
 * Single from the account, home, init-data, address or update source and deliver its result to the
 * attached view, to globalRepo or to the shared Config.instance. Values written to Config here are
 * read back by later calls: the init data stored by fetchBanners is what
 * getAreaBaseOnUserCoordinate searches for local areas. attachView must come before any fetch for
 * results to be shown. detachView drops the view and cancels the subscriptions registered in
 * disposables.
 */
package com.ixrotix.hungrysd17.main.home.home.presenter

import android.text.TextUtils
import com.ixrotix.basic.net.NetException
import com.ixrotix.basic.net.NetSingleObserver
import com.ixrotix.basic.net.ServerException
import com.ixrotix.basic.net.SingleResumeFunc
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.main.home.home.contract.HomeContract
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils
import com.ixrotix.repo.address.AddressDataSource
import com.ixrotix.repo.address.model.AreaBaseUserCoordinate
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.State
import com.ixrotix.repo.global.GlobalRepository
import com.ixrotix.repo.home.HomeDataSource
import com.ixrotix.repo.home.model.AdMob
import com.ixrotix.repo.home.model.Dish
import com.ixrotix.repo.home.model.HomeDishList
import com.ixrotix.repo.home.model.New
import com.ixrotix.repo.initdata.InitDataSource
import com.ixrotix.repo.initdata.model.CountryName
import com.ixrotix.repo.initdata.model.CountryUnit
import com.ixrotix.repo.initdata.model.InitData
import com.ixrotix.repo.initdata.model.UserOrderDay
import com.ixrotix.repo.login.AccountDataSource
import com.ixrotix.repo.login.model.GeoPoint
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.order.model.OrderCutoff
import com.ixrotix.repo.restaurant.model.Restaurant
import com.ixrotix.repo.updateData.UpdateDataSource
import com.ixrotix.repo.updateData.model.UserUpdate
import com.parse.ParseInstallation
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

/**
 * Apart from the view reference and the disposable set, this presenter keeps no state of its own.
 * Area ids, currency and init data are written to Config.instance and globalRepo, outside this
 * object.
 */
class HomePresenter(
        private val accountRepo: AccountDataSource,
        private val globalRepo: GlobalRepository,
        private val addressRepo: AddressDataSource,
        private val initDataSource: InitDataSource,
        private val homeDataSource: HomeDataSource,
        private val updateDataSource: UpdateDataSource,
        private val schedulerProvider: BaseSchedulerProvider
) : HomeContract.Presenter {

    /**
     * This is null while detached. Every callback reaches the view through ?., so a result that
     * arrives after detachView is dropped instead of throwing.
     */
    private var view: HomeContract.View? = null
    /**
     * Observers add their subscription here from doOnSubscribe so that detachView can cancel
     * requests still in flight.
     */
    private val disposables = CompositeDisposable()

    /**
     * clear() disposes the held subscriptions but leaves the container usable, unlike dispose().
     * The same presenter can therefore be attached again and start new requests.
     */
    override fun detachView() {
        this.view = null
        disposables.clear()
    }

    override fun attachView(view: HomeContract.View) {
        this.view = view
    }

    /**
     * Returns true only when the account utilities return an area id for this meal mode that is
     * neither null nor zero-length, because TextUtils.isEmpty treats both of those alike.
     */
    override fun isAreaSupported(mealMode: String) =
            !TextUtils.isEmpty(HungryAccountUtils.instance.getAreaIdByMealMode(mealMode))

    /**
     * Hands the chosen city straight back to the view, first its id to showMessage, then the City
     * itself to showCity.
     */
    override fun selectCity(city: City) {
        view?.showMessage(city.id)
        view?.showCity(city)
    }

    /**
     * The branch depends only on whether the stored account has a non-empty objectId. With an
     * objectId, loadCurrentAccount refreshes the account from the server and manages the loading
     * state itself. Without one, the progress indicator is hidden at once.
     */
    override fun loadInitData(data: InitData) {
        if (!TextUtils.isEmpty(accountRepo.account?.objectId)) {
            loadCurrentAccount()
        } else {
            view?.hideProgress()
        }
    }

    /**
     * Fetches the init data for the meal mode, passing null as the second argument, and keeps the
     * result globally as well as showing it.
     */
    override fun fetchBanners(mealMode: String) {
        // subscribeOn puts the request on the IO scheduler wherever it sits in the chain, and
        // observeOn moves every callback to the UI scheduler so the view can be touched. Errors go
        // through SingleResumeFunc before they reach the observer, which receives them as
        // NetException. Every chain below has the same shape.
        initDataSource.fetchInitData(mealMode, null)
                .onErrorResumeNext(SingleResumeFunc<InitData>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<InitData>() {
                    // Registering the disposable here lets detachView cancel this request. The
                    // loading indicator appears as soon as the request starts.
                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                        view?.showLoading()
                    }

                    // Errors are routed by type: a ServerException goes to onServerError and any
                    // other NetException to onNetError, after loading is hidden.
                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        if (error is ServerException) {
                            view?.onServerError(error)
                        } else {
                            view?.onNetError(error)
                        }
                    }

                    override fun onResult(t: InitData) {
                        // The data is stored before the view is called, so anything the view reads
                        // from Config during showInitData already sees the new data.
                        Config.instance.initData = t
                        view?.showInitData(t)
                    }
                })
    }

    /**
     * Sets the global currency from an area id. It resolves the area to its city id, then to the
     * City, then compares the state name. Example: an area whose city's state name equals
     * CountryName.Japan.toString() gives CountryUnit.JPY, while any other state name, or a null
     * state, gives USD. If the area, its city or the City lookup comes back null,
     * Config.instance.currency keeps its previous value.
     */
    override fun fetchCityByName(areaId: String) {
        val cityId = HungryAccountUtils.instance.findNewAreaById(areaId)?.city?.id
        if (cityId != null) {
            val city = HungryAccountUtils.instance.findCityById(cityId)
            if (city != null) {
                // Japanese cities use yen, all others dollars
                val unit = if (city.state?.name == CountryName.Japan.toString())
                    CountryUnit.JPY else CountryUnit.USD
                Config.instance.currency = unit.toString()
            }
        }
    }

    /**
     * Loads the header ad list for the area and shows it as popup ads. All callbacks except
     * onResult are empty, so a failure reaches neither the view nor disposables.
     */
    override fun fetchAdMobs(areaid: String) {
        homeDataSource.fetchHeaderAdMob(areaid)
                .onErrorResumeNext(SingleResumeFunc<ArrayList<AdMob>>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<ArrayList<AdMob>>() {
                    override fun doOnSubscribe(d: Disposable) {

                    }

                    override fun onNetError(error: NetException) {

                    }

                    override fun onResult(t: ArrayList<AdMob>) {
                        view?.showPopupAds(t)
                    }
                })
    }

    /**
     * The server reply is ignored either way; null ids are passed on unchanged.
     */
    override fun updateUserArea(lunchAreaId: String?, dinnerAreaId: String?, nightSnackAreaId: String?) {
        // Nothing reaches the view: all three observer callbacks are empty.
        updateDataSource.updateUserArea(lunchAreaId, dinnerAreaId, nightSnackAreaId)
                .onErrorResumeNext(SingleResumeFunc<Boolean>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<Boolean>() {
                    override fun doOnSubscribe(d: Disposable) {

                    }

                    override fun onNetError(error: NetException) {

                    }

                    override fun onResult(t: Boolean) {

                    }
                })
    }

    /**
     * Sends the user update and ignores the outcome the same way updateUserArea does; the view is
     * never called.
     */
    override fun updateUserOpen(update: UserUpdate) {
        updateDataSource.updateUserOpen(update)
                .onErrorResumeNext(SingleResumeFunc<Boolean>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<Boolean>() {
                    override fun doOnSubscribe(d: Disposable) {

                    }

                    override fun onNetError(error: NetException) {

                    }

                    override fun onResult(t: Boolean) {

                    }
                })
    }


    /**
     * Note the argument order: the data source receives (areaid, mealmode, nightAreaId), not this
     * method's parameter order. One response fills two lists on the view.
     */
    override fun fetchHomeAds(areaid: String, nightAreaId: String, mealmode: String) {
        homeDataSource.fetchHotSectionDishs(areaid, mealmode, nightAreaId)
                .onErrorResumeNext(SingleResumeFunc<HomeDishList>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<HomeDishList>() {
                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    // No loading indicator is used here, so errors are only routed by type.
                    override fun onNetError(error: NetException) {
                        if (error is ServerException) {
                            view?.onServerError(error)
                        } else {
                            view?.onNetError(error)
                        }
                    }

                    override fun onResult(t: HomeDishList) {
                        // A null section becomes an empty list, so both show calls always receive
                        // a list. The night-snack section is shown through showPopularDishes.
                        view?.showHomeDishes(t.hotSection ?: arrayListOf())
                        view?.showPopularDishes(t.nightSnackSection ?: arrayListOf())
                    }

                })
    }

    /**
     * Fetches the meal-bus banner ads for the area and shows them as top ads. Errors are not
     * reported to the view.
     */
    override fun fetchUserArea(areaId: String) {
        homeDataSource.fetchMealBusBannerAdMob(areaId)
                .onErrorResumeNext(SingleResumeFunc<ArrayList<AdMob>>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<ArrayList<AdMob>>() {
                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNetError(error: NetException) {

                    }

                    override fun onResult(t: ArrayList<AdMob>) {
                        view?.showTopAds(t)
                    }

                })
    }

    /**
     * The request takes no area argument here. A successful result is only persisted in
     * globalRepo, and the view hears about failures only.
     */
    override fun getUserOrderDayBaseOnArea() {
        initDataSource.fetchUserOrderDayBaseOnArea()
                .onErrorResumeNext(SingleResumeFunc<UserOrderDay>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<UserOrderDay>() {
                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNetError(error: NetException) {
                        if (error is ServerException) {
                            view?.onServerError(error)
                        } else {
                            view?.onNetError(error)
                        }
                    }

                    override fun onResult(t: UserOrderDay) {
                        globalRepo.saveUserOrderDay(t)
                    }
                })
    }

    /**
     * Looks up the State for a coordinate and shows it. The loading indicator and error routing
     * work the same way as in fetchBanners.
     */
    override fun getUserStateBaseOnCoordinate(point: GeoPoint) {
        homeDataSource.getUserStateBaseOnCoordinate(point)
                .onErrorResumeNext(SingleResumeFunc<State>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<State>() {
                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                        view?.showLoading()
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        if (error is ServerException) {
                            view?.onServerError(error)
                        } else {
                            view?.onNetError(error)
                        }
                    }

                    override fun onResult(t: State) {
                        view?.showState(t)
                    }

                })
    }

    /**
     * Shows the order cutoff status for this area and meal mode. Failures are not reported to the
     * view.
     */
    override fun fetchOrderCutoffStatus(areaid: String, mealmode: String) {
        homeDataSource.fetchOrderCutoffStatus(areaid, mealmode)
                .onErrorResumeNext(SingleResumeFunc<OrderCutoff>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<OrderCutoff>() {
                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNetError(error: NetException) {

                    }

                    override fun onResult(t: OrderCutoff) {
                        view?.showOrderCutoff(t)
                    }

                })
    }

    /**
     * Shows the news message for the area. Failures are not reported to the view.
     */
    override fun fetchNewsMessage(areaid: String) {
        homeDataSource.fetchNewsMessage(areaid)
                .onErrorResumeNext(SingleResumeFunc<New>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<New>() {
                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNetError(error: NetException) {

                    }

                    override fun onResult(t: New) {
                        view?.showNews(t)
                    }

                })
    }

    /**
     * Shows the hot restaurants for the area and meal mode. Failures are not reported to the view.
     */
    override fun fetchHotRestaurants(areaid: String, mealmode: String) {
        homeDataSource.fetchHotRestaurants(areaid, mealmode)
                .onErrorResumeNext(SingleResumeFunc<ArrayList<Restaurant>>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<ArrayList<Restaurant>>() {
                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNetError(error: NetException) {

                    }

                    override fun onResult(t: ArrayList<Restaurant>) {
                        view?.showHotRestaurants(t)
                    }

                })
    }

    /**
     * Fetches a full-screen ad for the area and sends along the ad id last saved in globalRepo.
     * Example: with X saved, a response carrying ad Y stores Y before Y is shown, so the next call
     * sends Y. On error nothing is saved, and the previous id stays.
     */
    override fun fetchUserAccount(areaid: String) {
        homeDataSource.fetchFullScrrenAdMob(areaid, globalRepo.getFullScrrenAdMobId())
                .onErrorResumeNext(SingleResumeFunc<AdMob>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<AdMob>() {
                    override fun doOnSubscribe(d: Disposable) {
                    }

                    override fun onNetError(error: NetException) {

                    }

                    override fun onResult(t: AdMob) {
                        // The id is saved before the view is called, so it is stored even if the
                        // view is detached by then.
                        globalRepo.saveFullScrrenAdMobId(t.id)
                        view?.showAdMob(t)
                    }

                })
    }

    /**
     * The nullable ids and mode are passed through unchanged. Unlike fetchBanners and
     * getUserStateBaseOnCoordinate, the success path also hides the loading indicator, after the
     * dishes are shown.
     */
    override fun fetchHomeNewDishes(lunchAreaId: String?, nightAreaId: String?, mealMode: String?) {
        homeDataSource.fetchHomeNewDishes(lunchAreaId, nightAreaId, mealMode)
                .onErrorResumeNext(SingleResumeFunc<ArrayList<Dish>>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<ArrayList<Dish>>() {
                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                        view?.showLoading()
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        if (error is ServerException) {
                            view?.onServerError(error)
                        } else {
                            view?.onNetError(error)
                        }
                    }

                    override fun onResult(t: ArrayList<Dish>) {
                        view?.showNewDishes(t)
                        view?.hideLoading()
                    }
                })
    }

    /**
     * Fetches the area's banner ads and shows them through showBannerAds. Failures are not
     * reported to the view.
     */
    override fun fetchAreaDishes(areaid: String) {
        homeDataSource.fetchBannerAdMob(areaid)
                .onErrorResumeNext(SingleResumeFunc<ArrayList<AdMob>>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<ArrayList<AdMob>>() {
                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                    }

                    override fun onNetError(error: NetException) {

                    }

                    override fun onResult(t: ArrayList<AdMob>) {
                        view?.showBannerAds(t)
                    }

                })
    }

    /**
     * Refreshes the signed-in account. The request is keyed by this device's Parse installation
     * id, not by the stored objectId that loadInitData checked.
     */
    private fun loadCurrentAccount() {
        // This reads the current Parse installation synchronously on the calling thread, before
        // the IO scheduler takes over.
        val installationId = ParseInstallation.getCurrentInstallation().installationId
        homeDataSource.fetchCurrentInfo(installationId)
                .onErrorResumeNext(SingleResumeFunc<HungryAccount>())
                .observeOn(schedulerProvider.getUiScheduler())
                .subscribeOn(schedulerProvider.getIoScheduler())
                .subscribe(object : NetSingleObserver<HungryAccount>() {

                    override fun doOnSubscribe(d: Disposable) {
                        disposables.add(d)
                        view?.showLoading()
                    }

                    override fun onNetError(error: NetException) {
                        view?.hideLoading()
                        // Any failure, whether network or server, discards all stored account info
                        // before the error is reported.
                        accountRepo.clearAllAccountInfo()
                        if (error is ServerException) {
                            view?.onServerError(error)
                        } else {
                            view?.onNetError(error)
                        }
                    }

                    override fun onResult(it: HungryAccount) {
                        // The account is handed to HungryAccountUtils before the view sees it.
                        HungryAccountUtils.instance.setAccount(it)
                        view?.showAccount(it)
                    }
                })
    }

    /**
     * Chooses a single area id and applies it to lunch, dinner and night snack alike, saving it in
     * both globalRepo and Config.instance before calling showOrderDay.
     */
    override fun getAreaBaseOnUserCoordinate(cityId: String, mealMode: String, point: GeoPoint?) {

        // Prefer a locally known area of the city (default one first), else ask the server
        val areas = Config.instance.initData?.newAreas
        val currentAreas = areas?.filter {
            it.city.id == cityId
        }

        // Example: if matching areas are [A, B(default), C(default)], B is used because the first
        // default wins. If they are [A, C] with no default, A is used.
        if ((currentAreas?.size ?: 0) > 0) {
            val defaultAreas = currentAreas?.filter {
                it.isDefault
            }

            // The !! uses below rely on this check, because a size above zero can only come from a
            // non-null list.
            if ((defaultAreas?.size ?: 0) > 0) {
                globalRepo.saveDefaultAreaIdLunch(defaultAreas!![0].id)
                globalRepo.saveDefaultAreaIdDinner(defaultAreas!![0].id)
                globalRepo.saveDefaultAreaIdNight(defaultAreas!![0].id)
                Config.instance.lunchAreaId = defaultAreas!![0].id
                Config.instance.dinnerAreaId = defaultAreas!![0].id
                Config.instance.nightSnackAreaId = defaultAreas!![0].id
                view?.showOrderDay()
            } else {
                globalRepo.saveDefaultAreaIdLunch(currentAreas!![0].id)
                globalRepo.saveDefaultAreaIdDinner(currentAreas!![0].id)
                globalRepo.saveDefaultAreaIdNight(currentAreas!![0].id)
                Config.instance.lunchAreaId = currentAreas!![0].id
                Config.instance.dinnerAreaId = currentAreas!![0].id
                Config.instance.nightSnackAreaId = currentAreas!![0].id
                view?.showOrderDay()
            }
        } else {
            // mealMode and the possibly null point are used only by this server request. The local
            // branch above ignores them.
            addressRepo.getAreaBaseOnUserCoordinate(mealMode, cityId, point)
                    .onErrorResumeNext(SingleResumeFunc<AreaBaseUserCoordinate>())
                    .observeOn(schedulerProvider.getUiScheduler())
                    .subscribeOn(schedulerProvider.getIoScheduler())
                    .subscribe(object : NetSingleObserver<AreaBaseUserCoordinate>() {
                        override fun doOnSubscribe(d: Disposable) {
                            disposables.add(d)
                            view?.showLoading()
                        }


                        override fun onNetError(error: NetException) {
                            view?.hideLoading()
                            if (error is ServerException) {
                                view?.onServerError(error)
                            } else {
                                view?.onNetError(error)
                            }
                        }

                        // Only this path hides the loading indicator it showed in doOnSubscribe.
                        // It then applies the same three globalRepo saves and three Config
                        // assignments as the local branch before showOrderDay.
                        override fun onResult(t: AreaBaseUserCoordinate) {
                            view?.hideLoading()
                            globalRepo.saveDefaultAreaIdLunch(t.areaId)
                            globalRepo.saveDefaultAreaIdDinner(t.areaId)
                            globalRepo.saveDefaultAreaIdNight(t.areaId)
                            Config.instance.lunchAreaId = t.areaId
                            Config.instance.dinnerAreaId = t.areaId
                            Config.instance.nightSnackAreaId = t.areaId
                            view?.showOrderDay()
                        }
                    })
        }


    }


}
