/*
 * Holds an AndroidInjector subcomponent type for NotificationFragment together with its Builder;
 * the private constructor keeps the holder class itself from being instantiated.
 */
package com.ixrotix.hungrysd17.main.profile;

import com.ixrotix.hungrysd17.main.profile.notification.NotificationFragment;

import dagger.android.AndroidInjector;

public abstract class ProfileModule_NotificationFragmentInjector {
  private ProfileModule_NotificationFragmentInjector() {}

  public interface NotificationFragmentSubcomponent extends AndroidInjector<NotificationFragment> {
    abstract class Builder extends AndroidInjector.Builder<NotificationFragment> {
    }
  }
}
