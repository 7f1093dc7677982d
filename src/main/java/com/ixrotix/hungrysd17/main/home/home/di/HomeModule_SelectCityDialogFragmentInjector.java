/*
 * Declares the injector for SelectCityDialogFragment. The subcomponent extends AndroidInjector,
 * and its Builder extends AndroidInjector.Builder to take the fragment instance and build the
 * injector.
 */
package com.ixrotix.hungrysd17.main.home.home.di;

import com.ixrotix.hungrysd17.main.home.home.dialog.SelectCityDialogFragment;

import dagger.android.AndroidInjector;

public abstract class HomeModule_SelectCityDialogFragmentInjector {
    private HomeModule_SelectCityDialogFragmentInjector() {}

    public interface SelectCityDialogFragmentSubcomponent extends AndroidInjector<SelectCityDialogFragment> {

        abstract class Builder extends AndroidInjector.Builder<SelectCityDialogFragment> {

        }
    }
}
