package com.ixrotix.repo

import android.content.Context
import com.ixrotix.basic.net.ServerException
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.repo.login.AccountDataSource
import com.ixrotix.repo.profile.model.UpdateInfo
import com.ixrotix.stubserver.ParseServerStub
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.net.URI

/**
 * Each repository, as RepoModule builds it, against the backend stand-in: the models it parses
 * from real answers.
 */
@RunWith(RobolectricTestRunner::class)
class RepositoriesTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    private val module = RepoModule()
    private lateinit var account: AccountDataSource

    @Before
    fun logIn() {
        if (!started) {
            server = ParseServerStub.start(URI(context.getString(R.string.parse_server_url)).port)
            started = true
        }
        server.reset()
        account = module.provideMemberRepository(context)
        account.parseLogin("demo@example.com", "demo1234", "install-1").blockingGet()
    }

    @After
    fun logOut() = account.clearAllAccountInfo()

    @Test
    fun accountSignsUpLogsInAndRefusesAWrongPassword() {
        val signedUp = account.parseSignUp("area_sd_dt", "new@example.com", "pw123456", null, "install-2").blockingGet()
        assertEquals(signedUp.objectId, account.account!!.objectId)
        val error = account.parseLogin("new@example.com", "wrong", "install-2").blockingGetError() as ServerException
        assertEquals("Invalid username/password.", error.message)
        assertTrue(account.forgetPassword("new@example.com").blockingGet())
    }

    @Test
    fun addressCitiesSpotsAndTheUsersManages() {
        val repo = module.provideAddressRepository(context, account)
        val cities = repo.getCities().blockingFirst()
        assertTrue(cities.map { it.id }.containsAll(listOf("city_sd", "city_la")))
        assertTrue(repo.getLocationsCustomer("LUNCH", "city_sd").blockingGet().any { it.id == "loc_sd_civic" })
        assertTrue(repo.fetchDtdRegion("DINNER", "city_sd").blockingGet().any { it.id == "dtd_sd_dinner" })
        val manages = repo.getLocationManageCustomer().blockingGet()
        assertEquals("loc_sd_civic", manages.currentLunchManage!![0].location!!.id)
    }

    @Test
    fun discoverListsAndBanner() {
        val repo = module.provideDiscoverRepository(context, account)
        assertFalse(repo.fetchTutorial(0).blockingGet().isEmpty())
        assertFalse(repo.fetchNews(0, "area_sd_dt").blockingGet().isEmpty())
        repo.fetchRestaurantsAdMob("area_sd_dt").blockingGet()
    }

    @Test
    fun grouponHomeAndVendor() {
        val repo = module.provideGrouponDataRepository(context, account)
        val share = repo.parseGrouponShareInfo("GSDUMP01").blockingGet()
        assertEquals("gs_dumpling_1", share.grouponScheduleId)
    }

    @Test
    fun homeAdsRestaurantsAndUser() {
        val repo = module.provideHomeDataRepository(context, account)
        assertFalse(repo.fetchHeaderAdMob("area_sd_dt").blockingGet().isEmpty())
        assertTrue(repo.fetchHotRestaurants("area_sd_dt", "LUNCH").blockingGet().any { it.id == "r_golden" })
        assertEquals("demo@example.com", repo.fetchCurrentInfo("install-1").blockingGet().email)
    }

    @Test
    fun initDataHasAreasAndCities() {
        val repo = module.provideInitDataRepository(context, account)
        val init = repo.fetchInitData("LUNCH", null).blockingGet()
        assertTrue(init.newAreas!!.any { it.id == "area_sd_dt" })
        assertTrue(init.citys!!.any { it.id == "city_sd" })
    }

    @Test
    fun memberVipPlansOfACity() {
        val repo = module.provideMemberVipDataRepository(context, account)
        val ids = repo.getMembershipList("city_sd").blockingGet().map { it.id }
        assertTrue(ids.containsAll(listOf("ms_dish_sd", "ms_all_sd")))
        assertFalse(ids.contains("ms_service_la"))
    }

    @Test
    fun ordersListStartsEmpty() {
        val repo = module.provideOrderDataRepository(context, account)
        assertTrue(repo.fetchOrderList(0, "all").blockingGet().isEmpty())
    }

    @Test
    fun profileBeansCardsAndInfo() {
        val repo = module.provideProfileRepository(context, account)
        repo.fetchUserBeansHistory(0).blockingGet()
        assertTrue(repo.fetchCreditCardList().blockingGet().isEmpty())
        val card = repo.saveCreditCard("4111111111111111", "12", "2030", "Demo Diner", "123", true).blockingGet()
        assertEquals(listOf(card.id), repo.fetchCreditCardList().blockingGet().map { it.id })
        assertEquals("Dee", repo.updateUserInfo(UpdateInfo(null, "Dee", null)).blockingGet().nickname)
    }

    @Test
    fun rechargePacks() {
        val repo = module.provideRechargeDataRepository(context, account)
        assertEquals(listOf("rc_1000", "rc_3000", "rc_5000"), repo.getRechargeList().blockingGet().map { it.id })
    }

    @Test
    fun restaurantInfoAndLists() {
        val repo = module.provideRestaurantDataRepository(context, account)
        assertEquals("Golden Wok", repo.fetchRestaurantInfo("r_golden").blockingGet().info!!.name)
        repo.fetchRestaurantAllList("area_sd_dt", "area_sd_dt", "area_sd_dt").blockingGet()
    }

    @Test
    fun updateDataSavesTheUsersAreas() {
        val repo = module.provideUpdateDataRepository(context, account)
        assertTrue(repo.updateUserArea("area_sd_dt", "area_sd_dt", "area_sd_dt").blockingGet())
    }

    @Test
    fun anUnknownSessionAnswers4001() {
        server.reset()
        val error = module.provideProfileRepository(context, account).fetchCreditCardList().blockingGetError() as ServerException
        assertEquals("4001", error.errorMessageCode)
    }

    companion object {
        lateinit var server: ParseServerStub
        private var started = false

        @AfterClass
        @JvmStatic
        fun stopServer() {
            if (started) server.stop()
            started = false
        }
    }
}

private fun <T> io.reactivex.Single<T>.blockingGetError(): Throwable =
    try {
        blockingGet()
        throw AssertionError("expected an error")
    } catch (e: RuntimeException) {
        (e.cause ?: e).let { if (it is ServerException) it else e }
    }
