package com.ixrotix.hungrysd17.main.order.list.di;

import com.ixrotix.hungrysd17.main.order.details.OrderDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects an OrderDetailsFragment. Its Builder lets AndroidInjector bind
 * the instance.
 */
@Subcomponent
public interface OrderModule_OrderDetailsFragmentInjector$OrderDetailsFragmentSubcomponent extends AndroidInjector<OrderDetailsFragment> {

    @Subcomponent.Builder
    public static abstract class Builder extends AndroidInjector.Builder<OrderDetailsFragment> {

    }
}
