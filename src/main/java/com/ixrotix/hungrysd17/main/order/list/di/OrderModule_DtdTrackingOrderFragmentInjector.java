/*
 * Declares the AndroidInjector subcomponent for DtdTrackingOrderFragment. The
 * @Subcomponent.Builder on its Builder marks it as the subcomponent's builder, seeding the
 * fragment and building the injector.
 */
package com.ixrotix.hungrysd17.main.order.list.di;

import com.ixrotix.hungrysd17.main.order.tracking.dtdTracking.DtdTrackingOrderFragment;

import dagger.Subcomponent;
import dagger.android.AndroidInjector;

@Subcomponent
public abstract class OrderModule_DtdTrackingOrderFragmentInjector {
    private OrderModule_DtdTrackingOrderFragmentInjector() {}

    public interface DtdTrackingOrderFragmentSubcomponent extends AndroidInjector<DtdTrackingOrderFragment> {

        @Subcomponent.Builder
        public static abstract class Builder extends AndroidInjector.Builder<DtdTrackingOrderFragment> {

        }
    }
}
