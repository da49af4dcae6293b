/*
 * Measures and places a constraint layout's children by delegating both passes to a Measurer2,
 * using a fixed ConstraintSet and optimization level. The Suppress annotations let it reach
 * library members that are not public to this module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package com.calsavia.socienta.presentation.auth.first_interaction

class ConstraintLayoutMeasurePolicy(
    private val contentTracker: androidx.compose.runtime.MutableState<Int>,
    private val measurer: androidx.constraintlayout.compose.Measurer2,
    private val constraintSet: androidx.constraintlayout.compose.ConstraintSet,
    private val optimizationLevel: Int,
) : androidx.compose.ui.layout.MeasurePolicy {
    override fun androidx.compose.ui.layout.MeasureScope.measure(
        measurables: List<androidx.compose.ui.layout.Measurable>,
        constraints: androidx.compose.ui.unit.Constraints,
    ): androidx.compose.ui.layout.MeasureResult {
        // performMeasure fills this map with each measurable's placeable, and performLayout reads
        // it back, so both passes must share this one map.
        val placeables = mutableMapOf<androidx.compose.ui.layout.Measurable, androidx.compose.ui.layout.Placeable>()
        // Read so that content changes trigger a new measure pass
        contentTracker.value
        // performMeasure returns the chosen width and height, which are destructured here and
        // passed to layout().
        val (layoutWidth, layoutHeight) = with(measurer) {
            performMeasure(
                constraints,
                layoutDirection,
                constraintSet,
                measurables,
                placeables,
                optimizationLevel,
            )
        }
        // Placement runs in the layout block, after measurement has filled the placeables map.
        return layout(layoutWidth, layoutHeight) {
            with(measurer) {
                performLayout(measurables, placeables)
            }
        }
    }
}
