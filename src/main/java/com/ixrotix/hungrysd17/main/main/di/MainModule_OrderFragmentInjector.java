/*
 * Declares the AndroidInjector subcomponent for OrderFragment. Its Builder extends
 * AndroidInjector.Builder, which takes the fragment instance.
 */
package com.ixrotix.hungrysd17.main.main.di;

import com.ixrotix.hungrysd17.main.order.list.OrderFragment;

import dagger.android.AndroidInjector;

public abstract class MainModule_OrderFragmentInjector {
  private MainModule_OrderFragmentInjector() {}

  public interface OrderFragmentSubcomponent extends AndroidInjector<OrderFragment> {
    abstract class Builder extends AndroidInjector.Builder<OrderFragment> {}
  }
}
