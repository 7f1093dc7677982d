/*
 * Gives a MyBeansFragment its presenter through Dagger. The constructor keeps a Provider, and
 * injectMembers takes one presenter from it and stores it in the fragment's mPresenter field
 * through the static injectPresenter.
 */
package com.ixrotix.hungrysd17.main.profile.mybeans;

import com.ixrotix.hungrysd17.main.profile.mybeans.contract.MyBeansContract;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyBeansFragment_MembersInjector implements MembersInjector<MyBeansFragment> {
  private final Provider<MyBeansContract.Presenter> presenterProvider;

  public MyBeansFragment_MembersInjector(Provider<MyBeansContract.Presenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(MyBeansFragment instance) {
    // Provider.get() runs once for each injectMembers call. Whether the presenter is new or shared
    // depends on how its binding was scoped.
    injectPresenter(instance, presenterProvider.get());
  }

  /**
   * Being static, this lets a caller set the field directly without a Provider. The field must be
   * visible from this package for the write to compile.
   */
  public static void injectPresenter(MyBeansFragment instance, MyBeansContract.Presenter presenter) {
    instance.mPresenter = presenter;
  }
}
