/*
 * Stand-in for Braintree (com.braintreepayments.api:braintree), which is a billing service: every
 * payment answers unpaid (the buyer cancelled) unless a test changes the answer. BraintreeFragment
 * keeps the signature the app calls, newInstance(android.app.Activity, String), which is the one of
 * Braintree 2.x. Only the members that the app calls.
 */
package com.braintreepayments.api;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;

import com.braintreepayments.api.exceptions.InvalidArgumentException;
import com.braintreepayments.api.interfaces.BraintreeCancelListener;
import com.braintreepayments.api.interfaces.BraintreeErrorListener;
import com.braintreepayments.api.interfaces.BraintreeListener;
import com.braintreepayments.api.interfaces.ConfigurationListener;
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener;
import com.braintreepayments.api.models.Configuration;
import com.braintreepayments.api.models.PaymentMethodNonce;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.regex.Pattern;

/**
 * The headless fragment, added to the activity, that Braintree's calls go through and that tells
 * the listeners added to it how they end.
 */
@SuppressWarnings("deprecation")
public class BraintreeFragment extends Fragment {

    public static final String TAG = "com.braintreepayments.api.BraintreeFragment";

    private static final Pattern TOKENIZATION_KEY = Pattern.compile("^[a-zA-Z0-9]+_[a-zA-Z0-9]+_[a-zA-Z0-9_]+$");

    private final List<BraintreeListener> listeners = new ArrayList<>();
    private Configuration configuration;
    private boolean fetching;

    public BraintreeFragment() {
    }

    /**
     * The activity's BraintreeFragment for this authorization (a tokenization key or a client
     * token), added to the activity when it has none yet. The merchant's configuration reaches
     * ConfigurationListeners later, on the main thread.
     */
    public static BraintreeFragment newInstance(Activity activity, String authorization)
            throws InvalidArgumentException {
        if (activity == null) {
            throw new InvalidArgumentException("Activity is null");
        }
        checkAuthorization(authorization);
        FragmentManager fm = activity.getFragmentManager();
        String tag = TAG + "." + UUID.nameUUIDFromBytes(authorization.getBytes());
        BraintreeFragment fragment = (BraintreeFragment) fm.findFragmentByTag(tag);
        if (fragment == null) {
            fragment = new BraintreeFragment();
            try {
                fm.beginTransaction().add(fragment, tag).commitNow();
            } catch (IllegalStateException | NullPointerException e) {
                fm.beginTransaction().add(fragment, tag).commit();
                try {
                    fm.executePendingTransactions();
                } catch (IllegalStateException ignored) {
                    // the fragment is added when the activity is next resumed
                }
            }
        }
        if (fragment.configuration == null && !fragment.fetching) {
            fragment.fetchConfiguration();
        }
        return fragment;
    }

    /** A tokenization key (env_xxx_yyy) or a base64 JSON client token; otherwise it is refused. */
    private static void checkAuthorization(String authorization) throws InvalidArgumentException {
        if (TextUtils.isEmpty(authorization)) {
            throw new InvalidArgumentException("Tokenization Key or client token was invalid.");
        }
        if (TOKENIZATION_KEY.matcher(authorization).matches()) return;
        try {
            new JSONObject(new String(Base64.decode(authorization, Base64.DEFAULT), "UTF-8"));
        } catch (IllegalArgumentException | JSONException | java.io.UnsupportedEncodingException e) {
            throw new InvalidArgumentException("Tokenization Key or client token was invalid.");
        }
    }

    private void fetchConfiguration() {
        fetching = true;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                configuration = gatewayConfiguration();
                fetching = false;
                for (BraintreeListener l : new ArrayList<>(listeners)) {
                    if (l instanceof ConfigurationListener) {
                        ((ConfigurationListener) l).onConfigurationFetched(configuration);
                    }
                }
            }
        });
    }

    /**
     * The merchant's configuration as the gateway would answer it. No gateway can be reached, so
     * this is a configuration with nothing enabled (Venmo has no access token). A test may replace it.
     */
    Configuration gatewayConfiguration() {
        try {
            return Configuration.fromJson("{}");
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Adds a listener. As with the SDK, it takes the place of the one added before for each kind
     * it is (a later screen's listeners replace an earlier one's on the activity's fragment). A
     * ConfigurationListener added once the configuration is known is given it (on the main
     * thread), as with the SDK.
     */
    public <T extends BraintreeListener> void addListener(T listener) {
        if (listener == null) return;
        for (Class<?> kind : new Class<?>[]{ConfigurationListener.class, PaymentMethodNonceCreatedListener.class,
                BraintreeCancelListener.class, BraintreeErrorListener.class}) {
            if (kind.isInstance(listener)) listeners.removeIf(kind::isInstance);
        }
        listeners.add(listener);
        if (listener instanceof ConfigurationListener && configuration != null) {
            final ConfigurationListener l = (ConfigurationListener) listener;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (listeners.contains(l)) l.onConfigurationFetched(configuration);
                }
            });
        }
    }

    /** Tells the PaymentMethodNonceCreatedListeners that a payment went through. */
    protected void postCallback(PaymentMethodNonce paymentMethodNonce) {
        for (BraintreeListener l : new ArrayList<>(listeners)) {
            if (l instanceof PaymentMethodNonceCreatedListener) {
                ((PaymentMethodNonceCreatedListener) l).onPaymentMethodNonceCreated(paymentMethodNonce);
            }
        }
    }

    /** Tells the BraintreeErrorListeners that a call failed. */
    protected void postCallback(Exception error) {
        for (BraintreeListener l : new ArrayList<>(listeners)) {
            if (l instanceof BraintreeErrorListener) {
                ((BraintreeErrorListener) l).onError(error);
            }
        }
    }

    /** Tells the BraintreeCancelListeners that the buyer cancelled the request of requestCode. */
    protected void postCancelCallback(int requestCode) {
        for (BraintreeListener l : new ArrayList<>(listeners)) {
            if (l instanceof BraintreeCancelListener) {
                ((BraintreeCancelListener) l).onCancel(requestCode);
            }
        }
    }
}
