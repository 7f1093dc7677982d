/*
 * Supplies an AddressActivity with its AddressContract.Presenter: injectMembers pulls one
 * presenter from the provider and injectPresenter writes it straight into the activity's presenter
 * field.
 */
package com.ixrotix.hungrysd17.address;

import com.ixrotix.hungrysd17.address.contract.AddressContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddressActivity_MembersInjector
    implements MembersInjector<AddressActivity> {
  private final Provider<AddressContract.Presenter> presenterProvider;

  public AddressActivity_MembersInjector(Provider<AddressContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AddressActivity instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(
      AddressActivity instance, AddressContract.Presenter presenter) {
    // Overwrites any presenter already set; the field must be reachable from this package.
    instance.presenter = presenter;
  }
}
