/*
 * Semantics lambda that assigns the given Measurer2 as the receiving node's designInfoProvider.
 * Suppress lets it reach library members not public here.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.calsavia.socienta.presentation.auth.first_interaction

import androidx.constraintlayout.compose.designInfoProvider

class DesignInfoProviderSemantics(
    private val measurer: androidx.constraintlayout.compose.Measurer2,
) : (androidx.compose.ui.semantics.SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: androidx.compose.ui.semantics.SemanticsPropertyReceiver) {
        receiver.designInfoProvider = measurer
    }
}
