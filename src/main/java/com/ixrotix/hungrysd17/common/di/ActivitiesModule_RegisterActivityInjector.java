/*
 * Declares the dagger-android subcomponent that injects RegisterActivity.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.account.register.RegisterActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_RegisterActivityInjector {
  /**
   * Only holds the nested types; the private constructor prevents instances.
   */
  private ActivitiesModule_RegisterActivityInjector() {}

  /**
   * Dagger subcomponent that injects RegisterActivity; its Builder produces the injector.
   */
  public interface RegisterActivitySubcomponent
    extends AndroidInjector<RegisterActivity>
  {
    /**
     * The inherited create(activity) calls seedInstance, then build, and returns the injector.
     */
    public abstract class Builder
      extends AndroidInjector.Builder<RegisterActivity>
    {}
  }
}
