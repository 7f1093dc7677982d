/*
 * A stateless singleton click listener; any click opens the Intercom messenger.
 */
package com.ixrotix.hungrysd17.main.search

import android.view.View
import io.intercom.android.sdk.Intercom

internal object OpenMessengerClickListener : View.OnClickListener {
    override fun onClick(view: View?) {
        Intercom.client().displayMessenger()
    }

}
