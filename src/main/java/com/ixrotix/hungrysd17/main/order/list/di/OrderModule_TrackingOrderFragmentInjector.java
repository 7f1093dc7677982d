/*
 * Declares the AndroidInjector subcomponent for TrackingOrderFragment. Its
 * @Subcomponent.Builder-annotated Builder extends AndroidInjector.Builder, seeding the fragment
 * and building its injector.
 */
package com.ixrotix.hungrysd17.main.order.list.di;

import com.ixrotix.hungrysd17.main.order.tracking.TrackingOrderFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public abstract class OrderModule_TrackingOrderFragmentInjector {
    private OrderModule_TrackingOrderFragmentInjector() {}

    public interface TrackingOrderFragmentSubcomponent extends AndroidInjector<TrackingOrderFragment> {

        @Subcomponent.Builder
        public static abstract class Builder extends AndroidInjector.Builder<TrackingOrderFragment> {

        }
    }
}
