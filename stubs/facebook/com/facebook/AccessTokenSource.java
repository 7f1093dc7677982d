/*
 * Stand-in for the Facebook SDK (com.facebook.android:facebook-core / facebook-login), which is a
 * sign-in service: login answers cancelled unless a test changes the answer, and Graph requests
 * reach no server. Only the members that the app calls.
 */
package com.facebook;

/** Where an AccessToken came from (for AccessToken's constructor). */
public enum AccessTokenSource {
    NONE,
    WEB_VIEW,
    TEST_USER
}
