/*
 * Sets a constraint layout Measurer2 as the design info provider on the semantics of the node it
 * is applied to.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.calsavia.socienta.presentation.auth.first_interaction

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer2
import androidx.constraintlayout.compose.designInfoProvider
import kotlin.jvm.internal.Lambda

class CompleteAccountContent7(private val measurer: Measurer2) : Lambda<Unit>(1), Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Each call assigns the same measurer that was passed to the constructor.
        receiver.designInfoProvider = measurer
    }
}
