/*
 * Callback that receives the ClientInfo chosen when a client change is clicked.
 */
package com.calsavia.socienta.presentation.home

import com.calsavia.socienta.data.remote.responses.ClientInfo

interface ItemClientChangedListener {
    fun onClientChangedClicked(client: ClientInfo)
}
