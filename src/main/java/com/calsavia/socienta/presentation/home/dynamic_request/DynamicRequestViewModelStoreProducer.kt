/*
 * Yields the ViewModelStore of the lazy owner, which is resolved on the first call and reused
 * after that.
 */
package com.calsavia.socienta.presentation.home.dynamic_request

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class DynamicRequestViewModelStoreProducer(private val ownerDelegate: Lazy<ViewModelStoreOwner>) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = ownerDelegate.value.viewModelStore
}
