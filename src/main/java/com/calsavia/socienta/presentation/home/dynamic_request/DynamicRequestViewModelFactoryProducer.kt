/*
 * Picks a ViewModelProvider.Factory for a ViewModel request.
 */
package com.calsavia.socienta.presentation.home.dynamic_request

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

class DynamicRequestViewModelFactoryProducer(
    private val fragment: Fragment,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {

        // Uses the lazily resolved owner's default factory when the owner implements
        // HasDefaultViewModelProviderFactory. Otherwise it falls back to the fragment's own
        // default factory.
        val modelFactory =
            (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelProviderFactory

        return modelFactory ?: fragment.defaultViewModelProviderFactory
    }
}
