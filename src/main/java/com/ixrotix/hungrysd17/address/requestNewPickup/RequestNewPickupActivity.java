/*
 * Lets a user request a new pickup spot by collecting address, phone, delivery times, location
 * type, audience size, drop-off choice and notes into a NewPickupRequest for the presenter. The
 * map point comes either from a location passed in the intent, which is reverse-geocoded to fill
 * the address field, or from geocoding the typed address when the user presses search or done.
 * Geocoding runs on RxJava's io scheduler, results arrive on the main thread, and every
 * subscription is held in disposables so onDestroy can cancel it. The presenter answers through
 * the View callbacks below, which open a sent screen, a toast, a check-spot dialog or the
 * set-pickup screen.
 */
package com.ixrotix.hungrysd17.address.requestNewPickup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.maps.model.LatLng;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import com.google.maps.GeoApiContext;
import com.google.maps.GeocodingApi;
import com.google.maps.model.GeocodingResult;
import com.google.maps.model.Geometry;
import com.ixrotix.hungrysd17.R;
import com.ixrotix.hungrysd17.address.setPickup.pickup.GoogleMapFragment;
import com.ixrotix.hungrysd17.address.setPickup.pickup.SetPickupActivity;
import com.ixrotix.hungrysd17.main.base.BaseFragmentActivity;
import com.ixrotix.hungrysd17.utils.MealModeUtils;
import com.ixrotix.hungrysd17.utils.UsPhoneNumberFormatter;
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils;
import com.ixrotix.repo.address.model.NewPickupRequest;
import com.ixrotix.repo.address.model.ServiceLocation;

import icepick.Icepick;
import icepick.State;

import io.reactivex.Single;
import io.reactivex.SingleObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class RequestNewPickupActivity extends BaseFragmentActivity
    implements RequestNewPickupContract.View,
    CheckSpotDialogFragment.CheckSpotDialogListener {
    Toolbar toolbar;
    EditText streetAddressField;
    EditText phoneNumberField;
    CheckBox deliveryTimeBox0;
    CheckBox deliveryTimeBox1;
    CheckBox deliveryTimeBox2;
    CheckBox deliveryTimeBox3;
    RadioGroup locationTypeGroup;
    RadioGroup audienceSizeGroup;
    RadioGroup foodDropOffGroup;
    EditText notesField;
    Button submitButton;

    GoogleMapFragment mapFragment;

    RequestNewPickupPresenter presenter;
    private String mealMode;
    private String locationType;
    private String audienceSize;
    /**
     * Stays false unless the drop-off group's yes button is checked; locationType and audienceSize
     * stay null until their groups change.
     */
    private boolean foodDropOffAllowed = false;

    /**
     * Extra keys shared by createIntent and the reads in onCreate and setupMap; renaming one side
     * breaks the hand-off.
     */
    private static final String EXTRA_MEAL_MODE = "meal_mode";
    private static final String ARG_MEAL_LOCATION = "arg_meal_location";
    private static final String ARG_CITY_ID = "arg_city_id";

    /**
     * Blocks a second address lookup while one is pending; set on the main thread before the
     * request and cleared in its success and error callbacks.
     */
    volatile boolean searchingAddress = false;

    // Icepick State variables
    @State LatLng fixedLocation;
    /**
     * Point sent with the request: the intent's fixed location or the last geocoded address, saved
     * so a recreated screen keeps it.
     */
    @State LatLng latLng;
    /**
     * Last built request, saved so onSubmitRequest can still submit it after recreation.
     */
    @State NewPickupRequest newPickupRequest;
    /**
     * Closest service location from the last showCheckSpotDialog call, read later by onCheckSpot.
     */
    @State ServiceLocation shortestServiceLocation;
    @State String cityId;


    CompositeDisposable disposables;

    /**
     * Created lazily, by setupMap for a fixed location or by the first address search, and shut
     * down in onDestroy.
     */
    private GeoApiContext geoApiContext;

    @Override protected void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);
      mealMode = getIntent().getStringExtra(EXTRA_MEAL_MODE);
      MealModeUtils.INSTANCE.setMealMode(context, mealMode);

      setContentView(R.layout.activity_request_new_pickup);

      // Restores the @State fields, but cityId and fixedLocation are then overwritten from the
      // intent, so only latLng, newPickupRequest and shortestServiceLocation actually carry over
      // from saved state.
      Icepick.restoreInstanceState(this, savedInstanceState);
      setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

      disposables = new CompositeDisposable();
      cityId = (String) getIntent().getStringExtra(ARG_CITY_ID);

      // The presenter field must already be injected at this point; a null presenter fails here.
      presenter.attachView(this);
      presenter.loadLocations(mealMode, cityId);

       // bindViews has to run before setupListeners and setupMap, which both dereference the bound
       // views.
       bindViews();
       setupListeners();
       setupMap();

    }



    @Override protected void onDestroy() {
        // Pending geocoding subscriptions are cancelled first so no callback reaches the views
        // after the context is shut down.
        disposables.clear();
        if (geoApiContext != null) {
            geoApiContext.shutdown();
        }
        super.onDestroy();
    }

    @Override public boolean onOptionsItemSelected(MenuItem item) {
        int i = item.getItemId();

        // The toolbar's up arrow behaves like back.
        if (i == android.R.id.home) {
            onBackPressed();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Icepick.saveInstanceState(this, outState);
    }

    @Override public void onSubmitRequest() {
        // Sends the request built by the last submitRequest call; it is null if submitRequest has
        // never run and nothing was restored.
        presenter.submitRequest(newPickupRequest);
    }

    void submitRequest() {
        String notes = notesField.getText().toString();

        // A new request replaces the previous one on every tap, even when the phone check then
        // stops here.
        newPickupRequest = new NewPickupRequest();
        // Perform validations
        if (!validateAndSetPhone(newPickupRequest)) return;

        // Address is taken as typed, so it can differ from latLng when the text was edited without
        // a new search.
        newPickupRequest.setDeliveryAddress(streetAddressField.getText().toString().trim());
        newPickupRequest.setDeliveryTimeRanges(
            getCheckedDeliveryTimes(deliveryTimeBox0, deliveryTimeBox1, deliveryTimeBox2,
                deliveryTimeBox3));
        // latLng is null when no fixed location was given and no search succeeded.
        newPickupRequest.setLatLng(latLng);
        newPickupRequest.setMealMode(mealMode);
        newPickupRequest.setLocationType(locationType);
        newPickupRequest.setAudienceSize(audienceSize);
        newPickupRequest.setFoodDropOffAllowed(foodDropOffAllowed);
        newPickupRequest.setNotes(notes);
        // City id comes from the meal mode via HungryAccountUtils, not from the cityId extra read
        // in onCreate.
        newPickupRequest.setCityId(HungryAccountUtils.INSTANCE.getCityByMealMode(mealMode).getId());
        presenter.validateRequest(newPickupRequest);
    }

    private void setupMap() {
        // Reuse the restored map fragment, or create one and add it in view
        mapFragment = (GoogleMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);
        if (mapFragment == null) {
            mapFragment = GoogleMapFragment.newInstance(mealMode);
        }

        // Read from the intent on every creation, so it replaces any restored value; null when the
        // caller passed no location.
        fixedLocation = getIntent().getParcelableExtra(ARG_MEAL_LOCATION);

        // A restored fragment is already added, so the transaction runs only for a new one,
        // keeping a single map in R.id.map.
        if (!mapFragment.isAdded()) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(R.id.map, mapFragment);
            transaction.commit();
        }

        if (fixedLocation != null) {
          // A fixed location takes priority over a point restored from an earlier search.
          latLng = fixedLocation;
          mapFragment.showPickupLocation(fixedLocation);

            geoApiContext = new GeoApiContext.Builder().apiKey(getString(R.string.google_maps_key))
                .build();

            // The Maps web client has its own LatLng type, so the Android coordinates are copied
            // across.
            com.google.maps.model.LatLng googleMapsLatLng =
                new com.google.maps.model.LatLng(fixedLocation.latitude, fixedLocation.longitude);

          showProgress();

          Single<GeocodingResult[]> reverseGeocode =
              reverseGeocode(googleMapsLatLng, geoApiContext);

          // The blocking network call runs on the io scheduler; results come back on the main
          // thread so the address field can be set.
          reverseGeocode.subscribeOn(Schedulers.io())
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe(new SingleObserver<GeocodingResult[]>() {
                @Override public void onSubscribe(Disposable d) {
                  disposables.add(d);
                }

                // Only the first result fills the address field; an empty array leaves the field
                // as it was, and the progress dialog closes either way.
                @Override public void onSuccess(GeocodingResult[] geocodingResults) {
                  hideProgress();
                  if (geocodingResults.length > 0) {
                    setAddressText(geocodingResults[0].formattedAddress);
                  }
                }

                // A failed reverse lookup only closes the progress dialog, leaving the address
                // field for the user to fill.
                @Override public void onError(Throwable e) {
                  hideProgress();
                }
              });
        } else if (latLng != null) {
            // A point found by the address search before recreation is pinned again.
            mapFragment.showPickupLocation(latLng);
        }

        // Set up listeners

        phoneNumberField.addTextChangedListener(
            new UsPhoneNumberFormatter(new WeakReference<>(phoneNumberField)));

        // A search starts on the IME search or done action, or on a key event matching the checks
        // below.
        streetAddressField.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_SEARCH
                || actionId == EditorInfo.IME_ACTION_DONE
                || (event != null && (event.getAction() == KeyEvent.ACTION_DOWN
                || event.getAction() == KeyEvent.KEYCODE_ENTER))) {
                String address = streetAddressField.getText().toString().trim();

                // Blank input and a lookup already pending are both ignored; pressing done twice
                // quickly starts one search, because the first press sets searchingAddress before
                // the request goes out.
                if (!TextUtils.isEmpty(address) && !searchingAddress) {
                  searchingAddress = true;

                    // Reuses the context built by the fixed-location path or an earlier search.
                    if (geoApiContext == null) {
                      geoApiContext = new GeoApiContext.Builder().apiKey(
                          getString(R.string.google_maps_key))
                          .build();
                    }

                  showProgress();

                  geocodeAddress(address, geoApiContext).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(
                      new SingleObserver<GeocodingResult[]>() {
                        @Override public void onSubscribe(Disposable d) {
                          disposables.add(d);
                        }

                        // An empty result array is handled like a failure and shows the not-found
                        // dialog; otherwise the first result's coordinates are pinned.
                        @Override public void onSuccess(GeocodingResult[] geocodingResults) {
                          hideProgress();
                          if (geocodingResults.length > 0) {
                            Geometry geometry = new Geometry();
                            geometry.location = geocodingResults[0].geometry.location;

                            LatLng googleMapsLatLng = new LatLng(geometry.location.lat,
                                geometry.location.lng);

                            mapFragment.showPickupLocation(googleMapsLatLng);
                            // the request goes with the point of the address found
                            latLng = googleMapsLatLng;
                          } else {
                            showAddressNotFound();
                          }

                          searchingAddress = false;
                        }

                        // The flag is cleared on error too, so the user can search again.
                        @Override public void onError(Throwable e) {
                          searchingAddress = false;
                          hideProgress();
                          showAddressNotFound();
                        }
                      });
                }
            }
                // Returns false in every case, so the editor action is never reported as handled.
                return false;
        });
    }


    /*
     * This method will setup listeners only
     */
    private void setupListeners() {
        toolbar.setNavigationOnClickListener((v) -> onBackPressed());


        // Maps the checked radio id to its label string; any other id, including -1 when the
        // selection is cleared, gives an empty string.
        locationTypeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            String type;
            switch (checkedId) {
                case R.id.company:
                    type = getString(R.string.company);
                    break;
                case R.id.other:
                    type = getString(R.string.other);
                    break;
                case R.id.residence:
                    type = getString(R.string.residence);
                    break;
                case R.id.school:
                    type = getString(R.string.school);
                    break;
                default:
                    type = "";
                    break;
            }

            locationType = type;
        });

        // Same mapping for audience size; the stored value is the resource label text, not the
        // view id.
        audienceSizeGroup.setOnCheckedChangeListener((group, checkedId) -> {
            String size;
            switch (checkedId) {
                case R.id.audience_size_four:
                    size = getString(R.string.audience_size_fourth_item);
                    break;
                case R.id.audience_size_one:
                    size = getString(R.string.audience_size_first_item);
                    break;
                case R.id.audience_size_three:
                    size = getString(R.string.audience_size_third_item);
                    break;
                case R.id.audience_size_two:
                    size = getString(R.string.audience_size_second_item);
                    break;
                default:
                    size = "";
                    break;
            }

            audienceSize = size;
        });

        // Any choice other than the yes button sets false.
        foodDropOffGroup.setOnCheckedChangeListener(
            (group, checkedId) -> foodDropOffAllowed = checkedId == R.id.yes);

        // The button only builds and validates the request; passing it to presenter.submitRequest
        // is done separately in onSubmitRequest.
        submitButton.setOnClickListener((v) -> submitRequest());
    }

    private void bindViews() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        streetAddressField = (EditText) findViewById(R.id.ed_street_address);
        phoneNumberField = (EditText) findViewById(R.id.ed_phone_number);
        deliveryTimeBox0 = (CheckBox) findViewById(R.id.check_0);
        deliveryTimeBox1 = (CheckBox) findViewById(R.id.check_1);
        deliveryTimeBox2 = (CheckBox) findViewById(R.id.check_2);
        deliveryTimeBox3 = (CheckBox) findViewById(R.id.check_3);
        locationTypeGroup = (RadioGroup) findViewById(R.id.location_type);
        audienceSizeGroup = (RadioGroup) findViewById(R.id.audience_size);
        foodDropOffGroup = (RadioGroup) findViewById(R.id.food_drop_off_allowed);
        notesField = (EditText) findViewById(R.id.notes);
        submitButton = (Button) findViewById(R.id.btn_submit_pick_up);
    }

    @Override public void showRequestSent() {
        // finish removes this form so back from the sent screen does not return to it.
        startActivity(RequestSentActivity.Companion.createIntent(this, mealMode));
        finish();
    }

    @Override public void showIncompleteInfoError() {
        Toast.makeText(getApplicationContext(), "You need to provide all pick up info.",
            Toast.LENGTH_SHORT).show();
    }

    @Override public void showRequestFailed() {
        Toast.makeText(getApplicationContext(),
            "Sorry, your new request pick up failed. You can contact our customer service.",
            Toast.LENGTH_SHORT).show();
    }

    @Override public void showSetPickup(ServiceLocation serviceLocation) {
        Intent intent = new Intent(this, SetPickupActivity.class);
        // Literal keys; "meal_mode" has the same value as EXTRA_MEAL_MODE.
        intent.putExtra("arg_nearby_location", serviceLocation);
        intent.putExtra("meal_mode", mealMode);
        intent.putExtra("select_city", HungryAccountUtils.INSTANCE.getCityByMealMode(mealMode));
        startActivity(intent);
        finish();
    }

    @Override public void showProgress() {
        showLoadingDialog("");
    }

    @Override public void hideProgress() {
        dismissLoading();
    }

    /**
     * Same effect as hideProgress; both go through dismissLoading.
     */
    @Override public void hideLoading() {
        dismissLoading();
    }

    @Override public void onCheckSpot() {
        // Uses the location stored by showCheckSpotDialog, which is also kept in saved state
        // across recreation.
        presenter.showServiceLocation(shortestServiceLocation);
    }

    @Override public void showCheckSpotDialog(double distance, ServiceLocation shortestLocation) {
        // Stored before the dialog opens because onCheckSpot takes no arguments and needs the
        // location afterwards.
        shortestServiceLocation = shortestLocation;
        CheckSpotDialogFragment dialog =
                CheckSpotDialogFragment.Companion.newInstance(mealMode, distance);

        // The activity is the dialog's CheckSpotDialogListener.
        dialog.setListener(this);
        dialog.show(getSupportFragmentManager(), "CheckSpotDialogFragment");
    }

    /**
     * A single dismiss button; latLng and the address text are left as they were, so a point found
     * earlier stays in place.
     */
    final void showAddressNotFound() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.address_not_found)
                .setNegativeButton(getString(R.string.ok), (dialog, which) -> dialog.dismiss())
                .create()
                .show();
    }

    /**
     * location may be null, in which case no reverse geocoding runs and the user has to search the
     * address; cityId feeds loadLocations in onCreate.
     */
    public static Intent createIntent(Context context, String mealMode, LatLng location,
        String cityId) {
        Intent intent = new Intent(context, RequestNewPickupActivity.class);
        intent.putExtra(EXTRA_MEAL_MODE, mealMode);
        intent.putExtra(ARG_MEAL_LOCATION, location);
        intent.putExtra(ARG_CITY_ID, cityId);
        return intent;
    }

    /**
     * Returns the labels of checked boxes in argument order, or an empty list when none is
     * checked; with boxes 1 and 3 checked the list holds box1's text then box3's text.
     */
    private List<String> getCheckedDeliveryTimes(CheckBox... boxes) {
        List<String> list = new ArrayList<>();
        for (CheckBox check : boxes) {
            if (check.isChecked()) {
                list.add(check.getText().toString());
            }
        }

        return list;
    }

    /**
     * Returns false only when parsing fails, after showing a toast; an empty field is allowed and
     * stored as an empty phone.
     */
    private boolean validateAndSetPhone(NewPickupRequest request) {
        String phone = phoneNumberField.getText().toString().trim();
        if (TextUtils.isEmpty(phone)) {
            request.setPhone("");
            return true;
        }

        // A number already in the "(123) 456-7890" form is kept unchanged; matches needs the whole
        // string to fit.
        if (phone.matches("^\\(\\d{3}\\)\\s\\d{3}-\\d{4}")) {
            request.setPhone(phone);
            return true;
        } else {
            // Anything else is parsed as a US number and rewritten in national format, so
            // "2015550123" becomes "(201) 555-0123".
            try {
                PhoneNumberUtil phoneUtil = PhoneNumberUtil.getInstance();
                Phonenumber.PhoneNumber phoneNumber = phoneUtil.parse(phone, "US");
                request.setPhone(phoneUtil.format(phoneNumber,
                        PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
                return true;
            } catch (NumberParseException e) {
                Toast.makeText(this, "Please provide a valid phone number.",
                        Toast.LENGTH_SHORT).show();
                return false;
            }
        }
    }

    private void setAddressText(String formattedAddress) {
        streetAddressField.setText(formattedAddress);
    }

    /**
     * Wraps the blocking await of the geocoding client in a Single, so the call runs on whichever
     * scheduler subscribes, here io.
     */
    public Single<GeocodingResult[]> reverseGeocode(final com.google.maps.model.LatLng latLng,
        final GeoApiContext geoApiContext) {
        return Single.create(emitter -> {
            try {
                GeocodingResult[] results =
                    GeocodingApi.reverseGeocode(geoApiContext, latLng).await();

                emitter.onSuccess(results);
            } catch (Throwable e) {
                // An interrupt, direct or carried as the cause, is logged and nothing is emitted;
                // every other failure goes to onError.
                if (e instanceof InterruptedException
                    || (e.getCause() != null && e.getCause() instanceof InterruptedException)) {
                    // gracefully ignore exception
                    Log.e("RequestNewPickup", e.toString());
                } else {
                    emitter.onError(e);
                }
            }
        });
    }

    /**
     * Forward lookup with the same shape as reverseGeocode: address text in, result array out,
     * interrupts logged instead of emitted.
     */
    public Single<GeocodingResult[]> geocodeAddress(final String address,
        final GeoApiContext geoApiContext) {
        return Single.create(emitter -> {
            try {
                GeocodingResult[] results =
                    GeocodingApi.geocode(geoApiContext, address).await();

                emitter.onSuccess(results);
            } catch (Throwable e) {
                if (e instanceof InterruptedException
                    || (e.getCause() != null && e.getCause() instanceof InterruptedException)) {
                    // gracefully ignore exception
                    Log.e("RequestNewPickup", e.toString());
                } else {
                    emitter.onError(e);
                }
            }
        });
    }

}
