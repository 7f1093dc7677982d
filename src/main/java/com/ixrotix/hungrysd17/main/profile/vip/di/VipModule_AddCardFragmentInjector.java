/*
 * Declares the dagger.android subcomponent whose builder creates injectors for AddCardFragment.
 */
package com.ixrotix.hungrysd17.main.profile.vip.di;

import com.ixrotix.hungrysd17.main.profile.payment.addcard.AddCardFragment;

import dagger.android.AndroidInjector;

public abstract class VipModule_AddCardFragmentInjector {
    /**
     * The private constructor stops the holder from being instantiated, so it only groups the
     * nested subcomponent.
     */
    private VipModule_AddCardFragmentInjector() {}

    /**
     * Subcomponent that injects AddCardFragment; its Builder comes entirely from
     * AndroidInjector.Builder.
     */
    public interface AddCardFragmentSubcomponent extends AndroidInjector<AddCardFragment> {
        public abstract static class Builder extends AndroidInjector.Builder<AddCardFragment> {
        }
    }
}
