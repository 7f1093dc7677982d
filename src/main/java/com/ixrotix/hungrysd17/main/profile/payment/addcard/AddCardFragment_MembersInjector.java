/*
 * Gives an AddCardFragment its presenter through Dagger. The Provider is kept from construction,
 * and injectMembers reads one presenter from it and sets the fragment's mPresenter field through
 * the static injectPresenter.
 */
package com.ixrotix.hungrysd17.main.profile.payment.addcard;

import com.ixrotix.hungrysd17.main.profile.payment.addcard.contract.AddCardContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AddCardFragment_MembersInjector implements MembersInjector<AddCardFragment> {
  private final Provider<AddCardContract.Presenter> presenterProvider;

  public AddCardFragment_MembersInjector(Provider<AddCardContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddCardFragment instance) {
    // The provider is not read in the constructor; it is read here, each time a fragment is
    // injected.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Assigns the field directly, with no null check, so whatever is passed in is stored as given.
   */
  public static void injectPresenter(AddCardFragment instance, AddCardContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
