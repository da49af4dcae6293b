/*
 * Wraps an owner lambda as a Function0 class, and each call runs the lambda again without caching
 * its result.
 */
package com.calsavia.socienta.presentation.home.dynamic_request

import androidx.lifecycle.ViewModelStoreOwner

class DynamicRequestViewModelOwnerProducer(private val ownerProducer: () -> ViewModelStoreOwner) :
    Function0<ViewModelStoreOwner> {
    override fun invoke(): ViewModelStoreOwner = ownerProducer()
}
