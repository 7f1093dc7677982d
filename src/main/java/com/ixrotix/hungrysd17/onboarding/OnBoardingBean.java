/*
 * Plain holder for one onboarding page: an image resource id and its caption.
 */
package com.ixrotix.hungrysd17.onboarding;

public final class OnBoardingBean {
    public int imageResId;
    public String text;
}
