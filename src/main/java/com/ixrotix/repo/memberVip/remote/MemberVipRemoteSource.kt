/*
 * Implements MemberVipSource over the network. Each method calls the matching MemberVipApi
 * request, unwraps the nested reply with its toBean converter, and replaces any failure with the
 * error produced by handleResponseError. The class keeps no state between calls apart from the
 * injected API client.
 */
package com.ixrotix.repo.memberVip.remote

import com.ixrotix.repo.global.handleResponseError
import com.ixrotix.repo.memberVip.MemberVipSource
import com.ixrotix.repo.memberVip.model.Membership
import com.ixrotix.repo.memberVip.model.PayMembership
import com.ixrotix.repo.memberVip.model.SubscribeMembershipRequest

import io.reactivex.Single

class MemberVipRemoteSource(private val mApiClient: MemberVipApi) : MemberVipSource {

    override fun getMembershipList(cityId: String): Single<ArrayList<Membership>> =
            mApiClient.getMembershipList(cityId)
                    .map(GetMembershipListResponse::toBean)
                    .onErrorResumeNext { Single.error(handleResponseError(it)) }

    override fun subscribeMembershipFromUser(body: SubscribeMembershipRequest): Single<PayMembership> =
            mApiClient.subscribeMembershipFromUser(body)
                    .map(SubscribeMembershipFromUserResponse::toBean)
                    .onErrorResumeNext { Single.error(handleResponseError(it)) }

    override fun updateSubscribeMembershipStatus(subscribeMembershipId: String): Single<String> =
            mApiClient.updateSubscribeMembershipStatus(subscribeMembershipId)
                    .map(UpdateSubscribeMembershipResponse::toBean)
                    .onErrorResumeNext { Single.error(handleResponseError(it)) }
}
