package com.calsavia.socienta.model

/**
 * One page of request buttons on the home page.
 */
data class RequestPageModel(val list: ArrayList<RequestButtonModel>)
