/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core / facebook-login), which is a
 * sign-in service: login answers cancelled unless a test changes the answer, and Graph requests
 * reach no server. Only the members that the app calls.
 */
package com.facebook;

import android.content.Intent;

/**
 * The app hands it every activity result. No Facebook activity is ever started here (the stand-in
 * LoginManager answers without one), so no result is the SDK's and this returns false.
 */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    return false;
                }
            };
        }
    }
}
