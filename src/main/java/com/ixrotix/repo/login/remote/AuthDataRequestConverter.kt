/*
 * Copies every field of an AuthDataRequest into a new InnerAuthDataRequest, and both objects then
 * hold the same authData map.
 */
package com.ixrotix.repo.login.remote

internal fun AuthDataRequest.toBean() = InnerAuthDataRequest().let { bean ->
    bean.authData = authData
    bean.platform = platform
    bean.birthday = birthday
    bean.nickname = nickname
    bean.avatarURL = avatarURL
    bean.installationId = installationId
    return@let bean
}
