package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.account.register.RegisterActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects RegisterActivity; its Builder produces the injector.
 */
public abstract interface ActivitiesModule_RegisterActivityInjector$RegisterActivitySubcomponent
  extends AndroidInjector<RegisterActivity>
{
  public abstract class Builder
    extends AndroidInjector.Builder<RegisterActivity>
  {}
}
