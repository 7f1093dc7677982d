package com.ixrotix.hungrysd17.main.main.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

/**
 * Presenter side of the main screen contract, bound to MainContract$View.
 */
public interface MainContract$Presenter extends BaseContract$IPresenter<MainContract$View> {
}
