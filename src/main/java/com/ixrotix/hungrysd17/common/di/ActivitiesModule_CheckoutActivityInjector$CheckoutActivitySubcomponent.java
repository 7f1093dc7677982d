package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.main.checkout.CheckoutActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects CheckoutActivity; its Builder produces the injector.
 */
public abstract interface ActivitiesModule_CheckoutActivityInjector$CheckoutActivitySubcomponent
  extends AndroidInjector<CheckoutActivity>
{
  public abstract class Builder
    extends AndroidInjector.Builder<CheckoutActivity>
  {}
}
