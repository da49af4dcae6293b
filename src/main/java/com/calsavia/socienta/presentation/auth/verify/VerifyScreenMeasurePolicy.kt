/*
 * Measure policy for the verification screen's constraint layout. It passes all children to a
 * Measurer2 with the given constraint set and optimization level. The measurer measures them into
 * a placeables map and returns the layout size. The placement block then uses the same measurer
 * and map to position each child.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.calsavia.socienta.presentation.auth.verify

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

class VerifyScreenMeasurePolicy(
    private val contentTracker: androidx.compose.runtime.MutableState<Unit>,
    private val measurer: androidx.constraintlayout.compose.Measurer2,
    private val constraintSet: androidx.constraintlayout.compose.ConstraintSet,
    private val optimizationLevel: Int
) : androidx.compose.ui.layout.MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints
    ): MeasureResult {
        val measureScope = this

        // performMeasure fills this map; VerifyScreenPlacement reads it afterwards, so both must
        // receive the same instance.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Reading the tracker ties this measure pass to recompositions of the content.
        contentTracker.value

        // Children are matched to the constraint set through their layoutId tags.
        val size =
            measurer.performMeasure(
                constraints,
                measureScope.layoutDirection,
                constraintSet,
                measurables,
                placeables,
                optimizationLevel
            )
        // The layout takes exactly the size the measurer computed, and placement is deferred to
        // the placement block.
        return layout(
            width = size.width,
            height = size.height,
            placementBlock = VerifyScreenPlacement(measurer, measurables, placeables)
        )
    }
}
