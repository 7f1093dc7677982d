/*
 * Supplies a BecomePartnerFragment with its presenter by reading a stored Dagger provider in
 * injectMembers and routing the value through the static injectPresenter, which callers can also
 * use to set a presenter by hand.
 */
package com.ixrotix.hungrysd17.main.profile.becomepartner;

import com.ixrotix.hungrysd17.main.profile.becomepartner.contract.BecomePartnerContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BecomePartnerFragment_MembersInjector implements MembersInjector<BecomePartnerFragment> {
  private final Provider<BecomePartnerContract.Presenter> presenterProvider;

  public BecomePartnerFragment_MembersInjector(Provider<BecomePartnerContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<BecomePartnerFragment> create(Provider<BecomePartnerContract.Presenter> presenterProvider) {
    return new BecomePartnerFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(BecomePartnerFragment instance) {
    // get() runs here, not in the constructor, so the presenter is resolved at each injection
    // rather than when the injector is built.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Injects the given presenter into the {@link BecomePartnerFragment#presenter} field.
   */
  public static void injectPresenter(BecomePartnerFragment instance,
      BecomePartnerContract.Presenter presenter) {
    instance.presenter = presenter;
  }
}
