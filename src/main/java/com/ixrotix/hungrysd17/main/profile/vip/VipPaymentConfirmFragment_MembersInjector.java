package com.ixrotix.hungrysd17.main.profile.vip;

import com.ixrotix.hungrysd17.main.profile.vip.contract.VipPayContract$Presenter;

import dagger.MembersInjector;

public final class VipPaymentConfirmFragment_MembersInjector implements MembersInjector<VipPaymentConfirmFragment> {
    /**
     * Writes the fragment's package-visible presenter field directly; nothing here checks for
     * null.
     */
    public static void injectPresenter(VipPaymentConfirmFragment fragment, VipPayContract$Presenter presenter) {
        fragment.presenter = presenter;
    }
}
