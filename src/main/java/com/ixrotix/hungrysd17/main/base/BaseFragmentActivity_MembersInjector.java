/*
 * Sets the fragment injector of a BaseFragmentActivity: injectMembers takes a
 * DispatchingAndroidInjector for fragments from the held provider and passes it to the static
 * setter, which writes mAndroidInjector directly.
 */
package com.ixrotix.hungrysd17.main.base;

import androidx.fragment.app.Fragment;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseFragmentActivity_MembersInjector implements MembersInjector<BaseFragmentActivity> {
  private final Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider;

  public BaseFragmentActivity_MembersInjector(
      Provider<DispatchingAndroidInjector<Fragment>> androidInjectorProvider) {
    this.androidInjectorProvider = androidInjectorProvider;
  }

  @Override
  public void injectMembers(BaseFragmentActivity instance) {
    // The provider is asked on every injectMembers call, not once at construction.
    injectFragmentInjector(instance, androidInjectorProvider.get());
  }

  public static void injectFragmentInjector(
      BaseFragmentActivity instance, DispatchingAndroidInjector<Fragment> androidInjector) {
    instance.mAndroidInjector = androidInjector;
  }
}
