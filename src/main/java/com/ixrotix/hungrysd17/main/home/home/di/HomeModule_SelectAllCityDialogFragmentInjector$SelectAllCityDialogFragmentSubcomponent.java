package com.ixrotix.hungrysd17.main.home.home.di;

import com.ixrotix.hungrysd17.main.home.home.dialog.SelectAllCityDialogFragment;

import dagger.android.AndroidInjector;

/**
 * Dagger subcomponent that injects a single SelectAllCityDialogFragment instance. Its Builder
 * receives that instance before building.
 */
public interface HomeModule_SelectAllCityDialogFragmentInjector$SelectAllCityDialogFragmentSubcomponent extends AndroidInjector<SelectAllCityDialogFragment> {

    abstract class Builder extends AndroidInjector.Builder<SelectAllCityDialogFragment> {

    }
}
