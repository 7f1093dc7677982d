/*
 * Declares the injector for SelectAllCityDialogFragment. Its subcomponent extends AndroidInjector,
 * and the abstract Builder extends AndroidInjector.Builder to seed that fragment instance and
 * build the injector.
 */
package com.ixrotix.hungrysd17.main.home.home.di;

import com.ixrotix.hungrysd17.main.home.home.dialog.SelectAllCityDialogFragment;

import dagger.android.AndroidInjector;

public abstract class HomeModule_SelectAllCityDialogFragmentInjector {
    private HomeModule_SelectAllCityDialogFragmentInjector() {}

    public interface SelectAllCityDialogFragmentSubcomponent extends AndroidInjector<SelectAllCityDialogFragment> {

        abstract class Builder extends AndroidInjector.Builder<SelectAllCityDialogFragment> {

        }
    }
}
