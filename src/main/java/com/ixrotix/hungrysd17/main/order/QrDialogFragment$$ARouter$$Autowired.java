/*
 * Fills QrDialogFragment's route parameters. inject() casts the target to that fragment and copies
 * its "order_id" argument string into orderId.
 */
package com.ixrotix.hungrysd17.main.order;

import com.alibaba.android.arouter.facade.service.SerializationService;
import com.alibaba.android.arouter.facade.template.ISyringe;
import com.alibaba.android.arouter.launcher.ARouter;

public class QrDialogFragment$$ARouter$$Autowired implements ISyringe {
    private SerializationService serializationService;

    public void inject(Object target) {
        this.serializationService = (SerializationService) ARouter.getInstance().navigation(SerializationService.class);
        QrDialogFragment substitute = (QrDialogFragment) target;
        // Bundle.getString returns null for an absent key, and that null replaces the field's
        // empty default.
        substitute.orderId = substitute.getArguments().getString("order_id");
    }
}
