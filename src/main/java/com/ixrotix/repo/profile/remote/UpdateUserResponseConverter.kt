/*
 * Unwraps a parsed update-user response into the user Info it carries.
 */
package com.ixrotix.repo.profile.remote

import com.ixrotix.repo.login.model.Info

fun UpdateUserResponse.toBean(): Info {
    return this.result.data
}
