/*
 * Declares the AndroidInjector subcomponent for OrderRatingsFragment. Its Builder, annotated
 * @Subcomponent.Builder, extends AndroidInjector.Builder to seed the fragment instance.
 */
package com.ixrotix.hungrysd17.main.order.list.di;

import com.ixrotix.hungrysd17.main.order.ratings.OrderRatingsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public abstract class OrderModule_OrderRatingsFragmentInjector {
    private OrderModule_OrderRatingsFragmentInjector() {}

    public interface OrderRatingsFragmentSubcomponent extends AndroidInjector<OrderRatingsFragment> {

        @Subcomponent.Builder
        public static abstract class Builder extends AndroidInjector.Builder<OrderRatingsFragment> {

        }
    }
}
