package com.ixrotix.hungrysd17.main.main.di;

import com.ixrotix.hungrysd17.main.order.list.OrderFragment;

import dagger.android.AndroidInjector;

/**
 * Subcomponent that injects an OrderFragment; its Builder receives the fragment instance.
 */
public interface MainModule_OrderFragmentInjector$OrderFragmentSubcomponent extends AndroidInjector<OrderFragment> {
  abstract class Builder extends AndroidInjector.Builder<OrderFragment> {}
}
