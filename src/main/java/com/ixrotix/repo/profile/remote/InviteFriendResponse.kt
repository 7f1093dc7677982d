/*
 * Wraps the result key using InnerBooleanResult from the home remote package.
 */
package com.ixrotix.repo.profile.remote

import com.google.gson.annotations.SerializedName
import com.ixrotix.repo.home.remote.InnerBooleanResult

class InviteFriendResponse {
    @SerializedName("result")
    lateinit var result: InnerBooleanResult
}
