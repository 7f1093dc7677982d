/*
 * Checks the TO DOOR region rule on SetDtdRegionActivity run alone under Robolectric. A
 * ParseServerStub is started once per class on the port of the app's parse_server_url, then reset
 * before each test. The demo account logs in, and the address repository is built on that account
 * for a presenter set by hand. The test searches two place names through the IME search action and
 * idles the main looper after each. It checks the empty-region message, then the result code and
 * region handed back when back is pressed.
 */
package com.ixrotix.hungrysd17.address

import android.app.Application
import org.robolectric.annotation.Config
import android.content.Context
import android.os.Looper
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import com.ixrotix.basic.util.BaseSchedulerProvider
import com.ixrotix.hungrysd17.R
import com.ixrotix.hungrysd17.address.setPickup.dtdregion.SetDtdRegionActivity
import com.ixrotix.hungrysd17.address.setPickup.dtdregion.SetDtdRegionPresenter
import com.ixrotix.repo.address.AddressDataSource
import com.ixrotix.repo.address.model.City
import com.ixrotix.repo.address.model.DtdRegion
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.repo.login.AccountDataSource
import com.ixrotix.stubserver.ParseServerStub
import io.reactivex.schedulers.Schedulers
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URI

/**
 * The address rules against the backend stand-in's seed (San Diego's downtown TO DOOR region) and
 * the Places stand-in's data file.
 */
@RunWith(RobolectricTestRunner::class)
// The screen alone, with its presenter set by hand: a plain Application, so no Dagger injection replaces it
@Config(application = Application::class)
class AddressRulesTest {

    /**
     * Robolectric's application; the server URL and the repositories are read and built from it.
     */
    private val context: Context = RuntimeEnvironment.getApplication()
    private lateinit var account: AccountDataSource
    private lateinit var addressRepo: AddressDataSource
    /**
     * Trampoline runs both io and ui work on the calling thread, so the presenter's Rx chains
     * finish inside the search call and only main-looper posts need idling.
     */
    private val schedulers = object : BaseSchedulerProvider {
        override fun getIoScheduler() = Schedulers.trampoline()
        override fun getUiScheduler() = Schedulers.trampoline()
    }

    @Before
    fun logIn() {
        // The server lives in the companion and is started only by the first test of the class;
        // later tests reuse it and only reset it.
        if (!started) {
            server = ParseServerStub.start(URI(context.getString(R.string.parse_server_url)).port)
            started = true
        }
        // Reset comes before the login, so every test logs into the same seed whatever an earlier
        // test changed.
        server.reset()
        val module = RepoModule()
        account = module.provideMemberRepository(context)
        // blockingGet makes the login finish before the address repository is built from the
        // account on the next line.
        account.parseLogin("demo@example.com", "demo1234", "install-1").blockingGet()
        addressRepo = module.provideAddressRepository(context, account)
    }

    @Test
    fun aToDoorAddressIsTakenOnlyInsideADeliveryRegion() {
        val intent = SetDtdRegionActivity.createIntent(context, "DINNER", City(id = "city_sd", name = "San Diego"))
        val controller = Robolectric.buildActivity(SetDtdRegionActivity::class.java, intent)
        // Set before setup() runs onCreate, because the plain Application injects nothing that
        // would fill it.
        controller.get().mPresenter = SetDtdRegionPresenter(addressRepo, schedulers)
        val activity = controller.setup().get()
        val search = activity.findViewById<EditText>(R.id.edt_search)

        // outside every region: nothing to pick, the screen says so
        search.setText("Balboa Park")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        // Runs the main-looper tasks the search posted, so the empty-region label holds its final
        // text before it is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("Oops. This address is not in our TO DOOR service region.",
                activity.findViewById<TextView>(R.id.tv_pickup_empty).text.toString())

        // inside the downtown region: back hands the address over with its region
        search.setText("Petco Park")
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        shadowOf(Looper.getMainLooper()).idle()
        // The result set on back press is read through the activity's shadow.
        activity.onBackPressed()
        val result = shadowOf(activity)
        assertEquals(8127, result.resultCode)
        val region = result.resultIntent.getParcelableExtra<DtdRegion>("arg_current_region")
        assertEquals("dtd_sd_dinner", region!!.id)
    }

    companion object {
        /**
         * lateinit and only assigned when `started` turns true; stopServer checks that flag before
         * touching it.
         */
        lateinit var server: ParseServerStub
        private var started = false

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // The flag is cleared so that the next class in the same process starts a new server
            // instead of using a stopped one.
            if (started) server.stop()
            started = false
        }
    }
}
