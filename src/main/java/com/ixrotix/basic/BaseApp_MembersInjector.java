/*
 * Injects BaseApp's activity injector field. injectMembers asks the provider for an injector and
 * passes it to the static setter, which writes it straight onto the instance.
 */
package com.ixrotix.basic;

import android.app.Activity;

import dagger.MembersInjector;
import dagger.android.DispatchingAndroidInjector;

import javax.inject.Provider;

public final class BaseApp_MembersInjector implements MembersInjector<BaseApp> {
  private final Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider;

  public BaseApp_MembersInjector(
      Provider<DispatchingAndroidInjector<Activity>> activityInjectorProvider) {
    this.activityInjectorProvider = activityInjectorProvider;
  }

  @Override
  public void injectMembers(BaseApp instance) {
    // The provider is queried on each injection, not when this injector is constructed.
    injectActivityInjector(instance, activityInjectorProvider.get());
  }

  /**
   * This setter is static, so a caller that already holds an injector can set the field without a
   * provider.
   */
  public static void injectActivityInjector(BaseApp instance,
      DispatchingAndroidInjector<Activity> activityInjector) {
    instance.activityInjector = activityInjector;
  }
}
