/*
 * Supplies a BecomeDriverFragment with its presenter: a Dagger provider kept by create or the
 * constructor is read in injectMembers, and the static injectPresenter writes the result into the
 * fragment's field.
 */
package com.ixrotix.hungrysd17.main.profile.becomdriver;

import com.ixrotix.hungrysd17.main.profile.becomdriver.contract.BecomeDriverContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BecomeDriverFragment_MembersInjector implements MembersInjector<BecomeDriverFragment> {
  private final Provider<BecomeDriverContract.Presenter> presenterProvider;

  public BecomeDriverFragment_MembersInjector(Provider<BecomeDriverContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BecomeDriverFragment> create(Provider<BecomeDriverContract.Presenter> presenterProvider) {
    return new BecomeDriverFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BecomeDriverFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects the given presenter into the {@link BecomeDriverFragment#presenter} field.
   */
  public static void injectPresenter(BecomeDriverFragment instance,
      BecomeDriverContract.Presenter presenter) {
    // A direct assignment with no null check, possible because the field is visible to this
    // same-package class; any earlier presenter is overwritten.
    instance.presenter = presenter;
  }
}
