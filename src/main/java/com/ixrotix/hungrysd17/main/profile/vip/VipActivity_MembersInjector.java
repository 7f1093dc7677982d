package com.ixrotix.hungrysd17.main.profile.vip;

import com.ixrotix.hungrysd17.main.profile.vip.contract.VipContract$Presenter;

import dagger.MembersInjector;

public final class VipActivity_MembersInjector implements MembersInjector<VipActivity> {
    /**
     * Assigns the presenter field directly, so that field must be non-private and set before use.
     */
    public static void injectPresenter(VipActivity activity, VipContract$Presenter presenter) {
        activity.presenter = presenter;
    }
}
