/*
 * Lets the user search for a pickup address and hands the chosen one back to the calling screen as
 * the activity result. The caller builds the launch intent with createIntent, passing served
 * locations, a city id and a meal mode, which onCreate reads before applying the theme and wiring
 * views. Each edit to the search field runs performSearch. It cancels the previous search, ranks
 * matching served locations of the current city, then appends Places autocomplete predictions.
 * Tapping a row returns that AddressDetail and finishes.
 */
package com.ixrotix.hungrysd17.address.setPickup.pickup.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.RectangularBounds
import com.google.android.libraries.places.api.model.TypeFilter
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.PlacesClient
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.common.Config
import com.ixrotix.hungrysd17.utils.MealModeUtils
import com.ixrotix.repo.address.model.AddressDetail
import com.ixrotix.repo.address.model.ServiceLocation
import com.ixrotix.repo.initdata.model.CountryUnit

import icepick.Icepick
import icepick.State

import io.reactivex.Observer
import io.reactivex.Single
import io.reactivex.SingleOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Function
import io.reactivex.schedulers.Schedulers

import kotlinx.android.synthetic.main.activity_search_address.*

class SearchAddressActivity : AppCompatActivity() {

    // Served locations passed in by the caller; performSearch ranks these against the query and
    // keeps only those in cityId. Icepick saves and restores it with the instance state.
    @State
    var servedLocations = ArrayList<ServiceLocation>()

    // Id compared against each location's area city in performSearch; locations from other cities
    // never reach the list.
    @State
    lateinit var cityId: String

    private lateinit var addressItemAdapter: SearchAddressAdapter

    // Holds the running search subscription, so a new query or onDestroy can cancel it.
    private lateinit var searchDisposable: CompositeDisposable

    private lateinit var mPlacesClient: PlacesClient

    // Meal mode from the intent; it picks the theme applied before the layout is inflated.
    private var mealMode: String = "LUNCH"

    // Posts nothing in this class; onDestroy only clears any queued callbacks.
    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the saved fields first, but the intent extras read just after overwrite
        // servedLocations, cityId and mealMode.
        Icepick.restoreInstanceState(this, savedInstanceState)

        servedLocations = intent.getParcelableArrayListExtra(ARG_SERVED_LOCATIONS)
        cityId = intent.getStringExtra(ARG_CITY_ID)
        mealMode = intent.getStringExtra(ARGS_MEAL_MODE)

        // Must run before setContentView so the layout is inflated with the meal-mode theme.
        MealModeUtils.applyTheme(this, mealMode)
        setContentView(R.layout.activity_search_address)

        searchDisposable = CompositeDisposable()

        // The Places SDK must be initialized with the API key before a client can be created.
        Places.initialize(this.applicationContext, getString(R.string.google_maps_key))

        mPlacesClient = Places.createClient(this)

        setupViews()
        setupListeners()
    }

    override fun onDestroy() {
        // Clearing queued callbacks and the search subscription stops late results from touching
        // views after destruction.
        handler.removeCallbacksAndMessages(null)
        searchDisposable.clear()
        super.onDestroy()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        Icepick.saveInstanceState(this, outState)
    }

    private fun setupListeners() {

        // On tap, the clicked AddressDetail is returned under "result_address" with RESULT_OK, and
        // the activity closes.
        addressItemAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>?, view: View?, position: Int) {

                val address = adapter!!.getItem(position) as AddressDetail
                val intent = Intent()
                intent.putExtra("result_address", address)
                setResult(Activity.RESULT_OK, intent)
                finish()
            }

        })

        // Every change to the text starts a new search with no debounce; performSearch cancels the
        // one still running.
        edt_search.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                performSearch(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int,
                                           after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int,
                                       before: Int, count: Int) {
            }
        })
    }

    private fun setupViews() {
        setSupportActionBar(toolbar)
        toolbar.setNavigationOnClickListener { onBackPressed() }

        // Starts with an empty list; performSearch replaces or appends its data as results arrive.
        addressItemAdapter = SearchAddressAdapter(this, R.layout.item_search_address, ArrayList())

        search_recycler_view.layoutManager = LinearLayoutManager(this)
        search_recycler_view.addItemDecoration(DividerItemDecoration(this, DividerItemDecoration.VERTICAL))
        search_recycler_view.adapter = addressItemAdapter
        (search_recycler_view.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        // The error view stays hidden until a search completes with nothing to show or fails.
        search_error.visibility = View.GONE
        edt_search.requestFocus()
        edt_search.requestFocusFromTouch()
    }

    // Wraps one Places autocomplete request in a Single that emits the predictions as
    // AddressDetail items of place id and full text.
    private fun fetchAddress(query: String): Single<List<AddressDetail>> {

        return Single.create(// Creates the single publisher
                SingleOnSubscribe<List<AddressDetail>> { e ->

                    val results = ArrayList<AddressDetail>(0)

                    // A new session token is made for every call, so each keystroke counts as its
                    // own session.
                    val token = AutocompleteSessionToken.newInstance()

                    // A fixed rectangle given to the request as a location bias, not a hard limit.
                    val bounds = RectangularBounds.newInstance(
                            LatLng(-33.880490, 151.184363),
                            LatLng(-33.858754, 151.229596))

                    // Country restriction comes from the configured currency: JPY gives "JP" and
                    // any other value gives "US".
                    val country = if (Config.currency == CountryUnit.JPY.toString()) {
                        "JP"
                    } else {
                        "US"
                    }

                    // Use the builder to create a FindAutocompletePredictionsRequest.
                    val request = FindAutocompletePredictionsRequest.builder()
                            .setLocationBias(bounds)
                            .setCountry(country)
                            .setTypeFilter(TypeFilter.ADDRESS)
                            .setTypeFilter(TypeFilter.GEOCODE)
                            .setSessionToken(token)

                            .setQuery(query)
                            .build()

                    // The success listener fills results and the failure listener only logs. The
                    // completion listener fires in both cases, so this Single never emits an error
                    // from a failed request.
                    mPlacesClient.findAutocompletePredictions(request)
                            .addOnSuccessListener { response ->

                                response.autocompletePredictions.forEach {
                                    Log.i(TAG, it.placeId)
                                    Log.i(TAG, it.getPrimaryText(null).toString())
                                    results.add(AddressDetail(
                                            it.placeId,
                                            it.getFullText(null).toString()
                                    ))
                                }
                            }.addOnFailureListener {
                                if (it is ApiException) {
                                    Log.e(TAG, "Place not found: " + it.statusCode)
                                }
                            }
                            .addOnCompleteListener {
                                // Emits whatever was collected, so a failed request reaches the
                                // list as an empty result.
                                e.onSuccess(results)
                            }
                })
    }

    /**
     * this method filters places to which we can deliver only
     * @return [ServiceLocation] from servedLocations
     * @param query text to include in filtered locations
     */
    private fun filterLocations(query: String): Single<List<ServiceLocation>> {

        // Ranking example for query "ma": a description starting "Ma" goes first, one containing
        // "ma" second, then address prefix matches, then address substring matches. Each location
        // lands only in the first bucket it fits, and locations matching none are dropped.
        return Single.create(
                SingleOnSubscribe { e ->

                    val descriptionMatches = ArrayList<ServiceLocation>()
                    val results = ArrayList<ServiceLocation>()
                    val addressPrefixMatches = ArrayList<ServiceLocation>()
                    val addressMatches = ArrayList<ServiceLocation>()


                    // With no served locations the result is simply empty.
                    if (servedLocations.isEmpty()) {
                        results.addAll(servedLocations)
                    } else {

                        servedLocations.forEach {
                            // Case is ignored by lowercasing both sides before each comparison.
                            if (it.description.toLowerCase().startsWith(query.toLowerCase())) {
                                results.add(it)
                            } else if (it.description.toLowerCase().contains(query.toLowerCase())) {
                                descriptionMatches.add(it)
                            } else if (it.address.toLowerCase().startsWith(query.toLowerCase())) {
                                addressPrefixMatches.add(it)
                            } else if (it.address.toLowerCase().contains(query.toLowerCase())) {
                                addressMatches.add(it)
                            }
                        }

                        // Appending the buckets in this order gives the ranking; order inside a
                        // bucket follows servedLocations.
                        results.addAll(descriptionMatches)
                        results.addAll(addressPrefixMatches)
                        results.addAll(addressMatches)
                    }

                    e.onSuccess(results)
                })
    }

    /**
     * combines the served locations of the current city that match the query
     * with Places autocomplete predictions and shows them in the list
     */
    private fun performSearch(query: String) {

        // An empty field clears the list and starts no search, so a leftover subscription is not
        // cancelled here.
        if (TextUtils.isEmpty(query)) {
            addressItemAdapter.setNewData(null as List<AddressDetail>?)
            return
        }

        // Cancels the previous query's subscription so its results cannot mix with this one's.
        searchDisposable.clear()

        search_error.visibility = View.GONE

        // Served-location matches become AddressDetail rows that carry coordinates and the source
        // location, with empty strings in the other text fields. Only locations whose area city
        // matches cityId are kept.
        filterLocations(query)
                .map(Function<List<ServiceLocation>, List<AddressDetail>> {

                    val items = ArrayList<AddressDetail>()

                    it.forEach { location ->
                        if (location.newArea.city?.id == cityId) {

                            items.add(
                                    AddressDetail(
                                            "",
                                            location.description,
                                            LatLng(location.geoPoint.latitude, location.geoPoint.longitude),
                                            location,
                                            ""))
                        }
                    }

                    return@Function items
                })
                // combine with the Places predictions
                .concatWith(fetchAddress(query))
                .toObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())

                .subscribe(object : Observer<List<AddressDetail>> {

                    // Counts emissions: the first (served locations) replaces the list and the
                    // second (Places predictions) is appended.
                    private var count = 0

                    override fun onSubscribe(d: Disposable) {
                        // Registering the disposable lets the next search or onDestroy cancel this
                        // one.
                        searchDisposable.add(d)
                    }

                    override fun onNext(address: List<AddressDetail>) {
                        if(count == 0) {
                            addressItemAdapter.setNewData(address)
                        } else {
                            addressItemAdapter.addData(address)
                        }
                        ++count
                    }

                    override fun onComplete() {
                        // Shows the error view only when neither source produced any row.
                        if (addressItemAdapter.data.isEmpty()) {
                            search_error.visibility = View.VISIBLE
                        }
                    }

                    override fun onError(e: Throwable) {
                        // Any error empties the list and shows the error view, discarding rows
                        // already shown.
                        addressItemAdapter.data.clear()
                        addressItemAdapter.notifyDataSetChanged()
                        search_error.visibility = View.VISIBLE
                    }
                })
    }

    companion object {

        private const val TAG = "SearchAddressActivity"

        /**
         * Extra keys shared by createIntent and onCreate; changing one without the other breaks
         * the launch.
         */
        private const val ARG_SERVED_LOCATIONS = "arg_served_locations"
        private const val ARG_CITY_ID = "args_city_id"
        private const val ARGS_MEAL_MODE = "meal_mode"

        /**
         * Builds the launch intent carrying the served locations, city id and meal mode read back
         * in onCreate.
         */
        fun createIntent(context: Context, serviceLocations: ArrayList<ServiceLocation>,
                         cityId: String, mealMode: String): Intent {
            val intent = Intent(context, SearchAddressActivity::class.java)
            intent.putExtra(ARG_CITY_ID, cityId)
            intent.putParcelableArrayListExtra(ARG_SERVED_LOCATIONS, serviceLocations)
            intent.putExtra(ARGS_MEAL_MODE, mealMode)
            return intent
        }
    }

}
