/*
 * Supplies CreationExtras for a ViewModel request. It first uses extrasProducer's result and reads
 * the lazy owner only when that result is null.
 */
package com.calsavia.socienta.presentation.home.dynamic_request

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

class DynamicRequestCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val ownerDelegate: Lazy<ViewModelStoreOwner>
) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val factory: CreationExtras? = extrasProducer?.invoke()
        // Reaching the else branch with a null factory means the owner cast succeeded, so the !!
        // below cannot throw. An owner without a default factory yields CreationExtras.Empty.
        if ((factory ?: {
                val owner = ownerDelegate.value
                owner as? HasDefaultViewModelProviderFactory
            }
                .invoke()) == null
        ) {
            return CreationExtras.Empty
        } else {
            return factory
                ?: (ownerDelegate.value as? HasDefaultViewModelProviderFactory)
                    ?.defaultViewModelCreationExtras!!
        }
    }
}
