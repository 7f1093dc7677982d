/*
 * Stand-in for Google Places' AutocompletePrediction (com.google.android.libraries.places:places, 2.x API). The
 * served Places SDK (6.x only) has another API and needs Google's Places web service, which this
 * host cannot reach; this folder holds only the members that the app calls. The stand-in answers
 * from places.json (see Places.java).
 */
package com.google.android.libraries.places.api.model;

import android.text.SpannableString;
import android.text.style.CharacterStyle;

/**
 * One autocomplete suggestion: the place id, the primary text (the place's name), the secondary
 * text (its address) and the full text (both). The SDK would apply the given style to the parts
 * that match the query; the app passes null (plain text), and the stand-in styles nothing.
 */
public final class AutocompletePrediction {

    private final String placeId;
    private final String primaryText;
    private final String secondaryText;
    private final String fullText;

    private AutocompletePrediction(Builder b) {
        this.placeId = b.placeId;
        this.primaryText = b.primaryText;
        this.secondaryText = b.secondaryText;
        this.fullText = b.fullText;
    }

    public static Builder builder(String placeId) {
        if (placeId == null || placeId.isEmpty()) throw new IllegalArgumentException("placeId must not be empty");
        return new Builder(placeId);
    }

    public String getPlaceId() {
        return placeId;
    }

    public SpannableString getPrimaryText(CharacterStyle matchStyle) {
        return new SpannableString(primaryText);
    }

    public SpannableString getSecondaryText(CharacterStyle matchStyle) {
        return new SpannableString(secondaryText);
    }

    public SpannableString getFullText(CharacterStyle matchStyle) {
        return new SpannableString(fullText);
    }

    public static final class Builder {
        private final String placeId;
        private String primaryText = "";
        private String secondaryText = "";
        private String fullText = "";

        private Builder(String placeId) {
            this.placeId = placeId;
        }

        public Builder setPrimaryText(String primaryText) {
            this.primaryText = primaryText;
            return this;
        }

        public Builder setSecondaryText(String secondaryText) {
            this.secondaryText = secondaryText;
            return this;
        }

        public Builder setFullText(String fullText) {
            this.fullText = fullText;
            return this;
        }

        public AutocompletePrediction build() {
            return new AutocompletePrediction(this);
        }
    }

    @Override
    public String toString() {
        return "AutocompletePrediction{placeId=" + placeId + ", fullText=" + fullText + "}";
    }
}
