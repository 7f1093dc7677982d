package com.ixrotix.hungrysd17.main.profile.settings.change.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;
import com.ixrotix.repo.profile.model.UpdateAvatar;

public interface ChangeContract$Presenter extends BaseContract$IPresenter<ChangeContract$View> {
  void updateUserInfo(UpdateAvatar data, String nickName, String firstName);

  void setUserLinkEmail(String email);

  final class DefaultImpls {
    // Each bit of mask marks an argument left out by the caller, which then defaults to null.
    public static void updateUserInfo$default(ChangeContract$Presenter presenter, UpdateAvatar data,
        String nickName, String firstName, int mask, Object handler) {
      // A non-null handler marks a super call, which this form cannot serve, so it throws instead
      // of dispatching.
      if (handler != null) {
        throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: updateUserInfo");
      }
      // Example: mask 6 (binary 110) keeps data and passes null for nickName and firstName.
      presenter.updateUserInfo((mask & 1) != 0 ? null : data, (mask & 2) != 0 ? null : nickName,
          (mask & 4) != 0 ? null : firstName);
    }
  }
}
