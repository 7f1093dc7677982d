package com.ixrotix.hungrysd17.main.profile.becomdriver.contract;

import com.ixrotix.basic.common.BaseContract$IPresenter;

public interface BecomeDriverContract$Presenter extends BaseContract$IPresenter<BecomeDriverContract$View> {
    /**
     * Seven fields are passed in this order. The helper below may replace any of them with null.
     */
    void becomeDriver(String name, String phone, String bankName, String branchName, String accNum, String accName, String email);

    final class DefaultImpls {
        // Each bit of mask marks an argument that falls back to null
        public static void becomeDriver$default(BecomeDriverContract$Presenter presenter, String name, String phone,
                String bankName, String branchName, String accNum, String accName, String email, int mask,
                Object handler) {
            // Only a null handler is accepted. Any other value throws before the presenter is
            // called.
            if (handler != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: becomeDriver");
            }
            // Bits from low to high map to the parameters in order. For example, mask 0x41 (65)
            // nulls name and email and passes the rest unchanged.
            presenter.becomeDriver((mask & 1) != 0 ? null : name, (mask & 2) != 0 ? null : phone,
                    (mask & 4) != 0 ? null : bankName, (mask & 8) != 0 ? null : branchName,
                    (mask & 0x10) != 0 ? null : accNum, (mask & 0x20) != 0 ? null : accName,
                    (mask & 0x40) != 0 ? null : email);
        }
    }
}
