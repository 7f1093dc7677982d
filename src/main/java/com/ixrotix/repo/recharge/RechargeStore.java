/*
 * Adds nothing to RechargeSource; it gives the same contract a separate type name.
 */
package com.ixrotix.repo.recharge;

public interface RechargeStore extends RechargeSource {
}
