/*
 * Declares the subcomponent contract that dagger.android uses to inject a ShoppingCartActivity,
 * kept inside a holder class that has no instances.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.main.shopping.ShoppingCartActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_ShoppingCartActivityInjector {
  /**
   * Private, so the holder only namespaces the nested type.
   */
  private ActivitiesModule_ShoppingCartActivityInjector() {}

  /**
   * Dagger subcomponent that injects ShoppingCartActivity's members; its Builder produces the
   * injector.
   */
  public interface ShoppingCartActivitySubcomponent
    extends AndroidInjector<ShoppingCartActivity>
  {
    public abstract class Builder
      extends AndroidInjector.Builder<ShoppingCartActivity>
    {}
  }
}
