/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core / facebook-login), which is a
 * sign-in service: login answers cancelled unless a test changes the answer, and Graph requests
 * reach no server. Only the members that the app calls.
 */
package com.facebook.login;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;

import java.util.ArrayList;
import java.util.Collection;

public class LoginManager {

    private static LoginManager instance;

    private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;
    private FacebookCallback<LoginResult> callback;

    LoginManager() {
    }

    public static synchronized LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    public LoginManager setLoginBehavior(LoginBehavior loginBehavior) {
        this.loginBehavior = loginBehavior;
        return this;
    }

    /** The callback that is told how the next login ends (the last one registered). */
    public void registerCallback(CallbackManager callbackManager, FacebookCallback<LoginResult> callback) {
        this.callback = callback;
    }

    /**
     * Asks the user to log in. The answer reaches the registered callback later, on the main
     * thread: onCancel when loginAnswer gives null; onSuccess(result) when it gives a result, whose
     * token becomes the current one; onError when it throws a FacebookException.
     */
    public void logInWithReadPermissions(Activity activity, Collection<String> permissions) {
        final Collection<String> asked = permissions == null
                ? new ArrayList<String>() : new ArrayList<>(permissions);
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                FacebookCallback<LoginResult> cb = callback;
                LoginResult result;
                try {
                    result = loginAnswer(asked);
                } catch (FacebookException e) {
                    if (cb != null) cb.onError(e);
                    return;
                }
                if (result == null) {
                    if (cb != null) cb.onCancel();
                    return;
                }
                AccessToken.setCurrentAccessToken(result.getAccessToken());
                if (cb != null) cb.onSuccess(result);
            }
        });
    }

    /**
     * The user's answer to a login: null means the user cancelled (always, here). A test may
     * replace this method to answer a LoginResult, or throw a FacebookException.
     */
    LoginResult loginAnswer(Collection<String> permissions) {
        return null;
    }

    /** Logs out: there is no current token any more. */
    public void logOut() {
        AccessToken.setCurrentAccessToken(null);
    }
}
