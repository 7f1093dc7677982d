/*
 * Serves membership plans, plan subscriptions and subscription status updates for MemberVipStore
 * by passing each call straight to MemberVipRemoteSource and returning its Single unchanged, so no
 * caching or mapping is added here.
 */
package com.ixrotix.repo.memberVip

import com.ixrotix.repo.memberVip.model.Membership
import com.ixrotix.repo.memberVip.model.PayMembership
import com.ixrotix.repo.memberVip.model.SubscribeMembershipRequest
import com.ixrotix.repo.memberVip.remote.MemberVipRemoteSource

import io.reactivex.Single

/**
 * The remote source comes in through the constructor, so a different implementation, such as a
 * test fake, can be passed in.
 */
class MemberVipRepository(private val mRemote: MemberVipRemoteSource) : MemberVipStore {

    override fun getMembershipList(cityId: String): Single<ArrayList<Membership>> {
        return mRemote.getMembershipList(cityId)
    }

    override fun subscribeMembershipFromUser(body: SubscribeMembershipRequest): Single<PayMembership> {
        return mRemote.subscribeMembershipFromUser(body)
    }

    override fun updateSubscribeMembershipStatus(subscribeMembershipId: String): Single<String> {
        return mRemote.updateSubscribeMembershipStatus(subscribeMembershipId)
    }
}
