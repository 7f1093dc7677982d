/*
 * Shows a bottom-sheet dialog that describes one pickup location. newInstance packs the location,
 * city, current position and meal mode into the arguments. setupDialog inflates the layout and
 * looks up the views, then populateViews reads those arguments to fill in the distance,
 * description, pickup time, availability, note and street image. The availability worked out there
 * decides the label, the button style and whether the pick-up button is enabled. Clicks go to the
 * two listeners given to setListeners; picking up at a location outside the saved area for the
 * meal mode first asks for confirmation, then clears the cart and switches the default area.
 */
package com.ixrotix.hungrysd17.address.setPickup.pickup;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.maps.android.SphericalUtil;
import com.ixrotix.basic.util.ImageUtils;
import com.ixrotix.basic.util.Utils;
import com.ixrotix.hungrysd17.R;
import com.ixrotix.hungrysd17.common.Config;
import com.ixrotix.hungrysd17.event.DishNumberChangeEvent;
import com.ixrotix.hungrysd17.main.shopping.dao.ShoppingDishDao;
import com.ixrotix.hungrysd17.utils.DateTimeFormatUtil;
import com.ixrotix.hungrysd17.utils.LocationUtils;
import com.ixrotix.hungrysd17.utils.MealModeUtils;
import com.ixrotix.hungrysd17.utils.hungry.HungryAccountUtils;
import com.ixrotix.hungrysd17.utils.hungry.HungryUiUtil;
import com.ixrotix.hungrysd17.utils.hungry.ShareStatusUtils;
import com.ixrotix.repo.address.local.AddressLocalSource;
import com.ixrotix.repo.address.model.City;
import com.ixrotix.repo.address.model.ServiceLocation;
import com.ixrotix.repo.global.GlobalRepository;
import com.ixrotix.repo.util.DiskCacheUtils;

import io.reactivex.disposables.CompositeDisposable;

import org.greenrobot.eventbus.EventBus;

public final class AddressDetailFragment extends BottomSheetDialogFragment {
    private ServiceLocation serviceLocation;
    private City city;
    TextView addressText;
    TextView distanceText;
    TextView descriptionText;
    ImageView streetImage;
    TextView pickupText;
    TextView noteText;
    View labelView;
    View labelCloseView;
    Button pickUpButton;
    TextView availableLabel;
    private onClickMarkerListener streetViewListener;
    private onClickMarkerListener pickUpListener;
    private AddressLocalSource addressLocalSource;
    private GlobalRepository globalRepository;
    private CompositeDisposable disposables;
    Context context;
    /**
     * Pickup time text, plus any status line, as plain text; filled by populateViews and passed to
     * both listeners on click.
     */
    private String pickupDescription;
    /**
     * Replaced by the argument in populateViews; it is compared with "LUNCH", "DINNER" and
     * "GROUPON", and any other value takes the night styling and area.
     */
    private String mealMode = "LUNCH";
    /**
     * Set by populateViews; drives the closed label, the grey button and the button's enabled
     * state.
     */
    private boolean available = true;

    /**
     * Needs the views looked up in setupDialog, so it must run after them or the listener calls
     * fail on null views.
     */
    private void bindClickListeners() {
        this.pickUpButton.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                AddressDetailFragment.this.handlePickUpClick(view);
            }
        });
        this.streetImage.setOnClickListener(new android.view.View.OnClickListener() {
            public void onClick(View view) {
                AddressDetailFragment.this.handleStreetViewClick(view);
            }
        });
    }

    private void populateViews() {
        // The arguments must come from newInstance; serviceLocation is dereferenced below without
        // a null check, so a missing location fails here.
        this.serviceLocation = (ServiceLocation)this.getArguments().getParcelable("args_bundle_server_location");
        this.city = (City)this.getArguments().getParcelable("args_bundle_city");
        LatLng currentLocation = (LatLng)this.getArguments().getParcelable("args_bundle_current_location");
        // The distance is shown only when a current position was passed; otherwise the view is set
        // to GONE.
        if (currentLocation != null) {
            LatLng locationLatLng = new LatLng(this.serviceLocation.getGeoPoint().getLatitude(), this.serviceLocation.getGeoPoint().getLongitude());
            // SphericalUtil gives the distance in metres, and that value is passed to formatMiles.
            float distance = (float) SphericalUtil.computeDistanceBetween(locationLatLng, currentLocation);
            String distanceLabel = Utils.INSTANCE.formatMiles(distance);
            this.distanceText.setVisibility(0);
            this.distanceText.setText(distanceLabel);
        } else {
            this.distanceText.setVisibility(8);
        }

        // getString returns null when the key is absent, and a null mode falls through to the
        // night branches further down.
        this.mealMode = this.getArguments().getString("meal_mode");
        this.descriptionText.setText(this.serviceLocation.getDescription());
        // Computed before the branches because the pre-opening branch replaces it with the
        // location's snippet.
        String pickupTime = DateTimeFormatUtil.getPickupTime(this.getContext(), this.serviceLocation, this.mealMode);
        SpannableStringBuilder builder = null;
        String statusText;
        String formatArg;
        // Checked in order: temporary removal, then pre-opening, then the general availability
        // check; only the last branch can leave the location available.
        if (this.serviceLocation.getTempRemoved()) {
            this.available = false;
            formatArg = "lunch";
            // The word comes from MealModeUtils' dinner check on the context, not from the
            // mealMode argument.
            if (MealModeUtils.instance.isDinnerMode(this.getContext())) {
                formatArg = "dinner";
            }

            statusText = String.format(this.getString(R.string.temporarily_closed_for_location), new Object[]{formatArg});
        } else if (this.serviceLocation.isPre()) {
            formatArg = "lunch";
            if (MealModeUtils.instance.isDinnerMode(this.getContext())) {
                formatArg = "dinner";
            }

            statusText = String.format(this.getString(R.string.will_open_for_location), new Object[]{formatArg});
            // A pre-opening location shows its pre snippet instead of the pickup time, or an empty
            // string when it has none.
            pickupTime = TextUtils.isEmpty(this.serviceLocation.getPreSnippet()) ? "" : this.serviceLocation.getPreSnippet();
            this.available = false;
        } else {
            this.available = LocationUtils.instance.isServiceLocationAvailable(this.context, this.serviceLocation);
            if (!this.available) {
                formatArg = ShareStatusUtils.instance.getOrderWeek(this.context, this.serviceLocation.getMealMode(), this.serviceLocation.getNewArea().getId());
                statusText = String.format(this.getString(R.string.closed_for_location), new Object[]{formatArg, MealModeUtils.instance.getMealModeSlug(this.mealMode)});
            } else {
                // A null status means no second line is added below the pickup time.
                statusText = null;
            }
        }

        // Append the status line in red below the pickup time
        if (statusText != null) {
            // Example: with pickupTime "11:30" (length 5) the builder holds "11:30\n" plus the
            // status, and the span starts at index 5, so only the newline and the status are
            // coloured.
            builder = new SpannableStringBuilder(pickupTime);
            builder.append("\n");
            builder.append(statusText);
            builder.setSpan(new ForegroundColorSpan(-65536), pickupTime.length(), builder.length(), 18);
        }

        // String.valueOf drops the colour span, so the listeners receive plain text.
        this.pickupDescription = builder != null ? String.valueOf(builder) : pickupTime;
        this.pickupText.setText("Pick up the order here at " + this.pickupDescription);
        String normalizedMode = MealModeUtils.instance.normalizeMealMode(this.mealMode);
        this.pickupText.setTextColor(HungryUiUtil.INSTANCE.mealPrimaryColor(this.getActivity(), normalizedMode));
        this.addressText.setText(this.serviceLocation.getAddress());
        // An available location gets a label background that matches the meal mode; an unavailable
        // one shows the closed label and hides the normal one.
        if (this.available) {
            this.labelCloseView.setVisibility(8);
            if ("LUNCH".equals(this.mealMode)) {
                this.labelView.setBackgroundResource(R.drawable.round_corner_button_lunch);
            } else if ("DINNER".equals(this.mealMode)) {
                this.labelView.setBackgroundResource(R.drawable.round_corner_button_dinner);
            } else if ("GROUPON".equals(this.mealMode)) {
                this.labelView.setBackgroundResource(R.drawable.round_corner_button_groupon);
            } else {
                this.labelView.setBackgroundResource(R.drawable.round_corner_button_night);
            }
        } else {
            this.labelCloseView.setVisibility(0);
            this.labelView.setVisibility(8);
        }

        String streetIconUrl;
        if (TextUtils.isEmpty(this.serviceLocation.getNote())) {
            this.noteText.setVisibility(8);
        } else {
            this.noteText.setVisibility(0);
            this.noteText.setText(this.serviceLocation.getNote());
        }

        if (this.available) {
            this.pickUpButton.setBackgroundDrawable(this.getResources().getDrawable(HungryUiUtil.INSTANCE.roundCornerButtonBackground(this.mealMode)));
        } else {
            this.pickUpButton.setBackgroundDrawable(this.getResources().getDrawable(R.drawable.round_corner_button_grey));
        }

        // A disabled button takes no clicks, so handlePickUpClick cannot be reached through the
        // button for an unavailable location.
        this.pickUpButton.setEnabled(this.available);
        // Three cases: street view available loads the icon URL; no icon or an empty icon URL
        // shows the no-street-view image with the label; any other URL loads with the
        // no-street-view image as placeholder and error image.
        if (this.serviceLocation.isStreetViewAvailable()) {
            // An empty street icon URL falls back to a fixed image URL.
            String imageUrl = TextUtils.isEmpty(this.serviceLocation.getStreetIcon().getUrl()) ? "http://img02.tooopen.com/images/20160509/tooopen_sy_161967094653.jpg" : this.serviceLocation.getStreetIcon().getUrl();
            // Lunch uses the orange placeholder; every other mode uses the dinner drawable.
            int placeholderRes = "LUNCH".equals(this.mealMode) ? R.drawable.organge : R.drawable.dinner;
            ImageUtils.INSTANCE.loadWithResources(this.streetImage, imageUrl, placeholderRes, placeholderRes, false);
            // INVISIBLE hides the label but keeps its space in the layout.
            this.availableLabel.setVisibility(4);
        } else if (this.serviceLocation.getStreetIcon() == null) {
            this.availableLabel.setVisibility(0);
            this.streetImage.setImageResource(R.drawable.no_street_view);
        } else {
            streetIconUrl = this.serviceLocation.getStreetIcon().getUrl();
            if (TextUtils.isEmpty(streetIconUrl)) {
                this.availableLabel.setVisibility(0);
                this.streetImage.setImageResource(R.drawable.no_street_view);
            } else {
                this.availableLabel.setVisibility(4);
                ImageUtils.INSTANCE.loadWithResources(this.streetImage, streetIconUrl, R.drawable.no_street_view, R.drawable.no_street_view, false);
            }
        }

    }

    /**
     * Confirms a pickup outside the saved area; cancelling only closes the dialog and leaves the
     * sheet open.
     */
    private void showOutOfAreaDialog() {
        (new AlertDialog.Builder(this.getContext())).setMessage(this.getString(R.string.pick_up_spot_not_in_current_area)).setPositiveButton(this.getString(R.string.select), (dialog, which) -> {
            // Guarded because the fragment may already be detached from its activity when the
            // button is pressed.
            if (getActivity() != null) {
                ShoppingDishDao dishDao = new ShoppingDishDao(this.getActivity());
                // clearAllDishes returns the dish number, which the event carries to its
                // subscribers.
                String dishNumber = dishDao.clearAllDishes();
                EventBus.getDefault().post(new DishNumberChangeEvent(10001, dishNumber));
            }

            // The area switch sits inside this check, so with no pick-up listener set, only the
            // cart is cleared.
            if (this.pickUpListener != null) {
                this.pickUpListener.onMarkerClick(this.pickUpButton, this.serviceLocation, this.pickupDescription);
                // Switch the default area for the current meal mode
                if ("LUNCH".equals(this.mealMode)) {
                    // The new area is written both to GlobalRepository and to Config, each keyed
                    // by meal mode.
                    this.globalRepository.saveDefaultAreaIdLunch(this.serviceLocation.getNewArea().getId());
                    Config.instance.setLunchAreaId(this.serviceLocation.getNewArea().getId());
                } else if ("DINNER".equals(this.mealMode)) {
                    this.globalRepository.saveDefaultAreaIdDinner(this.serviceLocation.getNewArea().getId());
                    Config.instance.setDinnerAreaId(this.serviceLocation.getNewArea().getId());
                } else if ("GROUPON".equals(this.mealMode)) {
                    this.globalRepository.saveDefaultAreaIdGroupon(this.serviceLocation.getNewArea().getId());
                    Config.instance.setGrouponAreaId(this.serviceLocation.getNewArea().getId());
                } else {
                    this.globalRepository.saveDefaultAreaIdNight(this.serviceLocation.getNewArea().getId());
                    Config.instance.setNightSnackAreaId(this.serviceLocation.getNewArea().getId());
                }
            }

            // Closes this sheet as well as the confirmation dialog.
            this.dismiss();
            dialog.dismiss();
        }).setNegativeButton(this.getString(R.string.cancel), (dialog, which) -> {
            dialog.dismiss();
        }).create().show();
    }

    /**
     * The bundle keys must match the ones populateViews reads; currentLocation may be null, which
     * hides the distance.
     */
    public static AddressDetailFragment newInstance(ServiceLocation location, LatLng currentLocation, String mealMode, City city) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("args_bundle_server_location", location);
        bundle.putParcelable("args_bundle_current_location", currentLocation);
        bundle.putString("meal_mode", mealMode);
        bundle.putParcelable("args_bundle_city", city);
        AddressDetailFragment fragment = new AddressDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The sheet closes only when street view is available; otherwise the listener is told, but the
     * sheet stays open.
     */
    private void handleStreetViewClick(View view) {
        if (this.streetViewListener != null) {
            this.streetViewListener.onMarkerClick(view, this.serviceLocation, this.pickupDescription);
            if (this.serviceLocation.isStreetViewAvailable()) {
                this.dismiss();
            }
        }

    }

    private void handlePickUpClick(View view) {
        String areaId = HungryAccountUtils.instance.getAreaIdByMealMode(this.mealMode);
        // Example: with the saved area "A" and a location in area "B", the confirmation dialog
        // opens; with an empty saved area or a matching one, the listener is called at once.
        if (!TextUtils.isEmpty(areaId) && !this.serviceLocation.getNewArea().getId().equals(areaId)) {
            this.showOutOfAreaDialog();
        } else {
            if (this.pickUpListener != null) {
                this.pickUpListener.onMarkerClick(view, this.serviceLocation, this.pickupDescription);
            }

            this.dismiss();
        }

    }

    /**
     * Either listener may be null; the click handlers skip a null listener.
     */
    public void setListeners(onClickMarkerListener pickUpListener, onClickMarkerListener streetViewListener) {
        this.pickUpListener = pickUpListener;
        this.streetViewListener = streetViewListener;
    }

    public void onDestroy() {
        this.disposables.clear();
        super.onDestroy();
    }

    /**
     * The content is built here, not in onCreateView; the annotation silences lint for the
     * library-restricted setupDialog.
     */
    @SuppressLint("RestrictedApi")
    public void setupDialog(Dialog dialog, int style) {
        super.setupDialog(dialog, style);
        // Cached first, because populateViews passes this.context to LocationUtils and
        // ShareStatusUtils.
        this.context = this.getContext();
        View view = View.inflate(this.getContext(), R.layout.fragment_address_detail, null);
        this.distanceText = (TextView)view.findViewById(R.id.location_distance);
        this.streetImage = (ImageView)view.findViewById(R.id.location_image);
        this.descriptionText = (TextView)view.findViewById(R.id.location_name);
        this.pickupText = (TextView)view.findViewById(R.id.location_pick_time);
        this.addressText = (TextView)view.findViewById(R.id.location_address);
        this.noteText = (TextView)view.findViewById(R.id.location_note);
        this.labelView = view.findViewById(R.id.dialog_label);
        this.labelCloseView = view.findViewById(R.id.dialog_label_close);
        this.pickUpButton = (Button)view.findViewById(R.id.location_pick_up);
        this.availableLabel = (TextView)view.findViewById(R.id.location_available_label);
        // Created before the dialog can show, because the confirmation action writes the new
        // default area through it.
        this.globalRepository = new GlobalRepository(this.getActivity().getApplicationContext());
        this.addressLocalSource = new AddressLocalSource(new DiskCacheUtils(this.getContext(), "address", 2, 2097152L));
        this.disposables = new CompositeDisposable();
        // Makes the content as wide as the sheet and as tall as its content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -2);
        // Runs after every view is looked up and before the listeners are bound, so availability
        // is set before any click.
        this.populateViews();
        this.bindClickListeners();
        dialog.setContentView(view, params);
    }

    /**
     * The pick-up and street-view callbacks share this signature and receive the clicked view, the
     * location and the plain-text pickup description.
     */
    public interface onClickMarkerListener {
        void onMarkerClick(View view, ServiceLocation location, String description);
    }
}
