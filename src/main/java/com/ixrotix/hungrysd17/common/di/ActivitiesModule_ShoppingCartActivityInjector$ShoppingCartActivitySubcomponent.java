package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects ShoppingCartActivity's members; its Builder produces the
 * injector.
 */
public abstract interface ActivitiesModule_ShoppingCartActivityInjector$ShoppingCartActivitySubcomponent
  extends AndroidInjector<ShoppingCartActivity>
{
  public abstract class Builder
    extends AndroidInjector.Builder<ShoppingCartActivity>
  {}
}
