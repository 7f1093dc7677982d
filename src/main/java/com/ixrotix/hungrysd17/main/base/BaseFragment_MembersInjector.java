/*
 * Supplies a BaseFragment with its fragment DispatchingAndroidInjector: injectMembers pulls one
 * from the provider, and the static injectFragmentInjector stores it in mAndroidInjector.
 */
package com.ixrotix.hungrysd17.main.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragment_MembersInjector implements MembersInjector<BaseFragment> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  public BaseFragment_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public void injectMembers(BaseFragment instance) {
    injectFragmentInjector(instance, androidInjectorProvider.get());
  }

  /**
   * Can be called on its own to set the field with a value obtained elsewhere, without going
   * through the provider.
   */
  public static void injectFragmentInjector(
      BaseFragment instance, DispatchingAndroidInjector<Fragment> androidInjector) {
    instance.mAndroidInjector = androidInjector;
  }
}
