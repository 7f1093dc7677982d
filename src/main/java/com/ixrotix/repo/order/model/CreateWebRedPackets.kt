/*
 * Holds a share link and message, both defaulting to empty strings.
 */
package com.ixrotix.repo.order.model

data class CreateWebRedPackets(
    val shareLink: String = "",
    val shareMessage: String = ""
)
