/*
 * Declares the dagger.android subcomponent used to inject VipPaymentConfirmFragment, with an
 * abstract builder as its entry point.
 */
package com.ixrotix.hungrysd17.main.profile.vip.di;

import com.ixrotix.hungrysd17.main.profile.vip.VipPaymentConfirmFragment;

import dagger.android.AndroidInjector;

public abstract class VipModule_VipPaymentConfirmFragmentInjector {
    /**
     * This outer class has only a private constructor, so it is never instantiated and just holds
     * the subcomponent.
     */
    private VipModule_VipPaymentConfirmFragmentInjector() {}

    /**
     * Per-fragment subcomponent for VipPaymentConfirmFragment; its Builder adds nothing beyond
     * AndroidInjector.Builder.
     */
    public interface VipPaymentConfirmFragmentSubcomponent
            extends AndroidInjector<VipPaymentConfirmFragment> {
        public abstract static class Builder extends AndroidInjector.Builder<VipPaymentConfirmFragment> {
        }
    }
}
