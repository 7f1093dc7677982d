/*
 * Copies the vendor_id, groupon_city_id and groupon_schedule_id extras from the launch intent into
 * GrouponActivity's matching fields when ARouter injects it. A missing extra sets its field to
 * null, replacing scheduleId's empty default.
 */
package com.ixrotix.hungrysd17.main.home.groupon

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

public class `GrouponActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute: GrouponActivity = target as GrouponActivity
        substitute.vendorId = substitute.intent.getStringExtra("vendor_id")
        substitute.cityId = substitute.intent.getStringExtra("groupon_city_id")
        substitute.scheduleId = substitute.intent.getStringExtra("groupon_schedule_id")
    }
}
