package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.main.dishdetails.DishDetailActivity;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects DishDetailActivity's members; its Builder produces the
 * injector.
 */
public abstract interface ActivitiesModule_DishDetailActivityInjector$DishDetailActivitySubcomponent
  extends AndroidInjector<DishDetailActivity>
{
  public abstract class Builder
    extends AndroidInjector.Builder<DishDetailActivity>
  {}
}
