package com.ixrotix.hungrysd17.main.search.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

/**
 * Declares no methods of its own beyond BaseContract$IPresenter.
 */
public interface SearchContract$Presenter extends BaseContract$IPresenter<SearchContract$View> {
}
