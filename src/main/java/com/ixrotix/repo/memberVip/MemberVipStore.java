package com.ixrotix.repo.memberVip;

/**
 * Adds nothing to MemberVipSource; it only gives the store role its own type.
 */
public interface MemberVipStore extends MemberVipSource {
}
