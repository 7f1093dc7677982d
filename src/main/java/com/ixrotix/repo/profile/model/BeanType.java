/*
 * Lists seven bean type constants, named in lower camel case.
 */
package com.ixrotix.repo.profile.model;

public enum BeanType {
    newOrder,
    signUpRedeem,
    inviterAward,
    systemRedeem,
    systemRefund,
    invitedAward,
    userRecharge
}
