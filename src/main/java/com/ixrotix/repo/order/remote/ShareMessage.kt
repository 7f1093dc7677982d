/*
 * Carries the share text; an absent JSON key leaves the empty-string default.
 */
package com.ixrotix.repo.order.remote

internal class ShareMessage {
    var shareMessage: String = ""
}
