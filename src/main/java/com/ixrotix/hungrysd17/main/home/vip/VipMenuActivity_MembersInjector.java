package com.ixrotix.hungrysd17.main.home.vip;

import com.ixrotix.hungrysd17.main.home.vip.contract.VipMenuContract$Presenter;

import dagger.MembersInjector;

/**
 * Sets the activity's presenter field directly, so that field must remain non-private.
 */
public final class VipMenuActivity_MembersInjector implements MembersInjector<VipMenuActivity> {

    public static void setPresenter(VipMenuActivity instance, VipMenuContract$Presenter presenter) {
        instance.presenter = presenter;
    }

}
