/*
 * Injects a VipMenuContract.Presenter into a VipMenuActivity's presenter field, taking it from the
 * stored provider on each injectMembers call. setPresenter does the same write for callers that
 * already hold a presenter. The field must stay non-private and keep this name.
 */
package com.ixrotix.hungrysd17.main.home.vip;

import com.ixrotix.hungrysd17.main.home.vip.contract.VipMenuContract;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VipMenuActivity_MembersInjector implements MembersInjector<VipMenuActivity> {
    private final Provider<VipMenuContract.Presenter> presenterProvider;

    public VipMenuActivity_MembersInjector(Provider<VipMenuContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<VipMenuActivity> create(Provider<VipMenuContract.Presenter> presenterProvider) {
        return new VipMenuActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(VipMenuActivity instance) {
        setPresenter(instance, presenterProvider.get());
    }

    public static void setPresenter(VipMenuActivity instance, VipMenuContract.Presenter presenter) {
        instance.presenter = presenter;
    }

}
