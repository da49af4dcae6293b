package com.calsavia.socienta.model

import androidx.annotation.DrawableRes
import com.calsavia.socienta.model.version2.AvailableRequest

/**
 * A request button of the home page: its title, request type key and icon, the red-flag and
 * "new" badges, and for a dynamic request the request it opens.
 */
data class RequestButtonModel(
    val title: String,
    val type: String,
    @DrawableRes val icon: Int,
    val redFlag: Boolean? = null,
    val isNew: Boolean? = null,
    val dynamicRequestObj: AvailableRequest? = null
) {
    /** The same button built with its icon named drawableId. */
    constructor(
        title: String,
        type: String,
        @DrawableRes drawableId: Int,
        redFlag: Boolean? = null,
        dynamicRequestObj: AvailableRequest? = null
    ) : this(title, type, drawableId, redFlag, null, dynamicRequestObj)

    val isNewProofOfPayment: Boolean?
        get() = isNew
}
