/*
 * Base activity that exposes a Dagger-injected fragment injector so hosted fragments can be
 * injected; injection must happen before supportFragmentInjector is called.
 */
package com.ixrotix.hungrysd17.main.base

import androidx.fragment.app.Fragment
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import javax.inject.Inject

abstract class BaseFragmentActivity : BaseActivity(), HasSupportFragmentInjector {

  @Inject
  lateinit var mAndroidInjector: DispatchingAndroidInjector<Fragment>

  override fun supportFragmentInjector(): DispatchingAndroidInjector<Fragment> {
    return mAndroidInjector
  }

}
