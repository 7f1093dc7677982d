package com.ixrotix.hungrysd17.guide

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.launcher.ARouter
import com.ixrotix.basic.common.ARouterSerializationService
import com.ixrotix.hungrysd17.account.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The route tables that the app's @Route classes get at build time, as the app reaches them.
 */
@RunWith(RobolectricTestRunner::class)
class RoutesTest {

    @Test
    fun eachGroupsRouteOpensItsTargetWithItsExtras() {
        // group "app": an activity, its extra injected through its Autowired injector
        ARouter.getInstance().build("/app/login").withBoolean("isClearAccount", true).navigation()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(LoginActivity::class.java.name, intent.component!!.className)
        assertTrue(Robolectric.buildActivity(LoginActivity::class.java, intent).create().get().clearAccount)

        // group "service": the JSON provider that the injectors use
        val service = ARouter.getInstance().navigation(SerializationService::class.java)
        assertTrue(service is ARouterSerializationService)
    }
}
