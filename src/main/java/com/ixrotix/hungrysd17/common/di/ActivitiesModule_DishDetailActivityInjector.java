/*
 * Holds a subcomponent type whose AndroidInjector injects DishDetailActivity, with an abstract
 * Builder seeded with the activity. The private constructor prevents instantiation.
 */
package com.ixrotix.hungrysd17.common.di;

import com.ixrotix.hungrysd17.main.dishdetails.DishDetailActivity;

import dagger.android.AndroidInjector;

public abstract class ActivitiesModule_DishDetailActivityInjector {
  private ActivitiesModule_DishDetailActivityInjector() {}

  public interface DishDetailActivitySubcomponent
    extends AndroidInjector<DishDetailActivity>
  {
    public abstract class Builder
      extends AndroidInjector.Builder<DishDetailActivity>
    {}
  }
}
