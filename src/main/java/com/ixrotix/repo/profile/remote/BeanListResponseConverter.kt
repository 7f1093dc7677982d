/*
 * Returns the Bean list nested under result and then data, unwrapping both layers.
 */
package com.ixrotix.repo.profile.remote

import com.ixrotix.repo.profile.model.Bean
import java.util.ArrayList

fun BeanListResponse.toBean(): ArrayList<Bean> = result.datas
