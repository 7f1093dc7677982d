/*
 * Declares the AndroidInjector subcomponent for OrderDetailsFragment. Its Builder, annotated
 * @Subcomponent.Builder, extends AndroidInjector.Builder to seed the fragment instance.
 */
package com.ixrotix.hungrysd17.main.order.list.di;

import com.ixrotix.hungrysd17.main.order.details.OrderDetailsFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public abstract class OrderModule_OrderDetailsFragmentInjector {
    private OrderModule_OrderDetailsFragmentInjector() {}

    public interface OrderDetailsFragmentSubcomponent extends AndroidInjector<OrderDetailsFragment> {

        @Subcomponent.Builder
        public static abstract class Builder extends AndroidInjector.Builder<OrderDetailsFragment> {

        }
    }
}
