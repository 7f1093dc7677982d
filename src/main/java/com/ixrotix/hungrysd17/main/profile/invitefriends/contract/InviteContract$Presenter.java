package com.ixrotix.hungrysd17.main.profile.invitefriends.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

/**
 * Presenter bound to an InviteContract$View. It takes a single email string.
 */
public interface InviteContract$Presenter extends BaseContract$IPresenter<InviteContract$View> {
    void inviterFriendEmail(String email);
}
