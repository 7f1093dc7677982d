/*
 * Returns the Coupon list nested under result and then data, unwrapping both layers.
 */
package com.ixrotix.repo.profile.remote

import com.ixrotix.repo.profile.model.Coupon
import java.util.ArrayList

fun CouponListResponse.toBean(): ArrayList<Coupon> = result.datas
