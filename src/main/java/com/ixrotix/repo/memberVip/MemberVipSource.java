/*
 * Membership contract: list memberships for a city, subscribe a user, and update a subscription's
 * status by id, each as an RxJava Single.
 */
package com.ixrotix.repo.memberVip;

import com.ixrotix.repo.memberVip.model.Membership;
import com.ixrotix.repo.memberVip.model.PayMembership;
import com.ixrotix.repo.memberVip.model.SubscribeMembershipRequest;

import io.reactivex.Single;

import java.util.ArrayList;

public interface MemberVipSource {

    Single<ArrayList<Membership>> getMembershipList(String cityId);

    Single<PayMembership> subscribeMembershipFromUser(SubscribeMembershipRequest request);

    Single<String> updateSubscribeMembershipStatus(String subscribeMembershipId);
}
