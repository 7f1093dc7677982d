/*
 * Request body posted by AddressApi.addRequestLocation, also passed between Android components as
 * a Parcelable. Gson reads and fills the fields by their @SerializedName keys, while the Parcel
 * constructor and writeToParcel copy the same ten fields by position, so both must keep one
 * identical order.
 */
package com.ixrotix.repo.address.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.maps.model.LatLng;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 新的请求位置
 */
public class NewPickupRequest implements Parcelable {
    /**
     * Rebuilds instances from a Parcel through the protected constructor; newArray lets the
     * framework allocate typed arrays when unparcelling collections.
     */
    public static final Creator<NewPickupRequest> CREATOR
            = new Creator<NewPickupRequest>() {
        @Override
        public NewPickupRequest createFromParcel(Parcel source) {
            return new NewPickupRequest(source);
        }

        @Override
        public NewPickupRequest[] newArray(int size) {
            return new NewPickupRequest[size];
        }
    };
    @SerializedName("phone")
    private String phone;
    @SerializedName("cityId")
    private String cityId;
    @SerializedName("deliveryAddress")
    private String deliveryAddress;
    /**
     * The JSON key is singular "deliveryTimeRange" while the field holds a list, which Gson writes
     * as a JSON array of strings.
     */
    @SerializedName("deliveryTimeRange")
    private List<String> deliveryTimeRanges;
    /**
     * Sent under the key "geoPoint"; Gson serializes the LatLng through its latitude and longitude
     * fields.
     */
    @SerializedName("geoPoint")
    private LatLng latLng;
    @SerializedName("mealMode")
    private String mealMode;
    @SerializedName("locationType")
    private String locationType;
    @SerializedName("audienceSize")
    private String audienceSize;
    @SerializedName("foodDropOffAllowed")
    private boolean foodDropOffAllowed;
    @SerializedName("notes")
    private String notes;

    /**
     * Used when building a request with the setters; every field starts as null, or false for the
     * flag.
     */
    public NewPickupRequest() {
    }

    /**
     * Reads in exactly the order writeToParcel writes; a Parcel carries no field names, so
     * swapping two reads would silently put, say, the city id into the address.
     */
    protected NewPickupRequest(Parcel in) {
        this.phone = in.readString();
        this.cityId = in.readString();
        this.deliveryAddress = in.readString();
        // If writeStringList was given null, this returns null rather than an empty list.
        this.deliveryTimeRanges = in.createStringArrayList();
        // LatLng's class loader is needed to locate its Creator; a null latLng round-trips as
        // null.
        this.latLng = in.readParcelable(LatLng.class.getClassLoader());
        this.mealMode = in.readString();
        this.locationType = in.readString();
        this.audienceSize = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false; any nonzero byte reads back as
        // true.
        this.foodDropOffAllowed = in.readByte() != 0;
        this.notes = in.readString();
    }

    public static Creator<NewPickupRequest> getCREATOR() {
        return CREATOR;
    }

    public String getAudienceSize() {
        return audienceSize;
    }

    public void setAudienceSize(String audienceSize) {
        this.audienceSize = audienceSize;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public String getDeliveryAddress() {
        return deliveryAddress;
    }

    public void setDeliveryAddress(String deliveryAddress) {
        this.deliveryAddress = deliveryAddress;
    }

    public List<String> getDeliveryTimeRanges() {
        return deliveryTimeRanges;
    }

    public void setDeliveryTimeRanges(List<String> deliveryTimeRanges) {
        this.deliveryTimeRanges = deliveryTimeRanges;
    }

    public boolean isFoodDropOffAllowed() {
        return foodDropOffAllowed;
    }

    public void setFoodDropOffAllowed(boolean foodDropOffAllowed) {
        this.foodDropOffAllowed = foodDropOffAllowed;
    }

    public LatLng getLatLng() {
        return latLng;
    }

    public void setLatLng(LatLng latLng) {
        this.latLng = latLng;
    }

    public String getLocationType() {
        return locationType;
    }

    public void setLocationType(String locationType) {
        this.locationType = locationType;
    }

    public String getMealMode() {
        return mealMode;
    }

    public void setMealMode(String mealMode) {
        this.mealMode = mealMode;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout; a new field must be added at the same
        // position here and in the Parcel constructor.
        dest.writeString(this.phone);
        dest.writeString(this.cityId);
        dest.writeString(this.deliveryAddress);
        dest.writeStringList(this.deliveryTimeRanges);
        dest.writeParcelable(this.latLng, flags);
        dest.writeString(this.mealMode);
        dest.writeString(this.locationType);
        dest.writeString(this.audienceSize);
        dest.writeByte(this.foodDropOffAllowed ? (byte) 1 : (byte) 0);
        dest.writeString(this.notes);
    }
}
