/*
 * Checks that an account saved to the "account" disk cache is what the member repository reports,
 * and that clearing the account info removes it from storage.
 */
package com.ixrotix.repo.login

import org.robolectric.RuntimeEnvironment
import android.content.Context
import com.ixrotix.basic.util.JsonUtils
import com.ixrotix.repo.common.di.RepoModule
import com.ixrotix.repo.login.local.AccountLocalSource
import com.ixrotix.repo.login.model.HungryAccount
import com.ixrotix.repo.login.remote.LoginResponse
import com.ixrotix.repo.login.remote.toBean
import com.ixrotix.repo.util.DiskCacheUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AccountCacheTest {

    private val context: Context = RuntimeEnvironment.getApplication()

    /**
     * Parses a login response and maps it through toBean into the HungryAccount that the local
     * source stores.
     */
    private fun login(json: String): HungryAccount =
        JsonUtils.fromJson(json, LoginResponse::class.java).toBean()

    @Test
    fun savedAccountIsReadBackByTheRepositoryAndCleared() {
        val repo = RepoModule().provideMemberRepository(context)
        // The check must start with no account stored. Otherwise the later reads would not prove
        // that the save took effect.
        assertNull(repo.account)
        // The account is saved through a separate AccountLocalSource on the same "account" cache,
        // not through repo. The read below therefore shows that repo takes the account from the
        // disk cache.
        AccountLocalSource(DiskCacheUtils(context, "account"))
            .saveAccount(login("{\"result\":{\"data\":{\"objectId\":\"u2\",\"sessionToken\":\"r:def\",\"nickname\":\"Bo\"}}}"))
        val cached = repo.account!!
        assertEquals("u2", cached.objectId)
        assertEquals("r:def", cached.sessionToken)
        assertEquals("Bo", cached.nickname)
        repo.clearAllAccountInfo()
        // A new repository is built here so that this check reads storage, not state still held by
        // repo.
        assertNull(RepoModule().provideMemberRepository(context).account)
    }
}
