/*
 * Holds one immutable string, empty unless a value is given.
 */
package com.ixrotix.hungrysd17.event

data class WeChatPayEvent(val isWeChatPaySuccess: String = "")
