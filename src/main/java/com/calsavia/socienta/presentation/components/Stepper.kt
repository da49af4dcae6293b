/*
 * Draws a horizontal progress indicator of at most three numbered step icons joined by weighted
 * dividers, driven by a step count, the current step held in a MutableIntState, and a completion
 * flag. Reading currentStep.intValue during composition makes the row recompose whenever that
 * state changes. For steps = 3 and currentStep = 2, not completed: step 1 shows success, the first
 * divider is primary, step 2 is highlighted, the second divider is gray, and step 3 is disabled.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R

@Composable
fun Stepper(modifier: Modifier = Modifier, steps: Int, currentStep: MutableIntState, isCompleted: Boolean) {
    // Only zero returns early; a negative count still draws the first icon and divider, like a
    // count of one.
    if (steps == 0) {
        return
    }

    Row(
        modifier
            .padding(dimensionResource(R.dimen.vertical_10dp)),
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Step 1 shows success once completed or once the current step passes 1. Its background is
        // highlighted only while the current step is 1 or lower.
        CustomIconWithBackground(
            Modifier,
            icon = when {
                isCompleted -> painterResource(R.drawable.ic_step_success)
                currentStep.intValue <= 1 -> painterResource(R.drawable.ic_step_1)
                else -> painterResource(R.drawable.ic_step_success)
            },
            backgroundColor = when {
                currentStep.intValue <= 1 -> colorResource(R.color.my_primary_10)
                else -> null
            },
        )
        // This divider is drawn for any nonzero count, even a single step. Its weight of 1 takes
        // the space left over after the icons.
        HorizontalDivider(
            modifier = Modifier.weight(1f),
            thickness = 2.dp,
            color = if (currentStep.intValue > 1) colorResource(R.color.my_primary_10) else colorResource(
                R.color.my_line_gray_color
            )
        )
        // Step 2 is skipped entirely when there is only one step.
        if (steps > 1) {
            CustomIconWithBackground(
                Modifier,
                icon = when {
                    // isCompleted is checked first, so a completed stepper shows success for step
                    // 2 whatever currentStep holds.
                    isCompleted -> painterResource(R.drawable.ic_step_success)
                    currentStep.intValue <= 1 -> painterResource(R.drawable.ic_step_2_disable)
                    currentStep.intValue == 2 -> painterResource(R.drawable.ic_step_2)
                    else -> painterResource(R.drawable.ic_step_success)
                },
                backgroundColor = when {
                    currentStep.intValue == 2 -> colorResource(R.color.my_primary_10)
                    else -> null
                },
            )
            // The last divider and step 3 appear only for three or more steps. Counts above three
            // still draw just three icons.
            if (steps > 2) {
                HorizontalDivider(
                    modifier = Modifier.weight(1f),
                    thickness = 2.dp,
                    color = if (currentStep.intValue > 2) colorResource(R.color.my_primary_10) else colorResource(
                        R.color.my_line_gray_color
                    )
                )

                CustomIconWithBackground(
                    Modifier,
                    icon = when {
                        isCompleted -> painterResource(R.drawable.ic_step_success)
                        // Unless completed, step 3 keeps its own icon for every current step above
                        // 2 and never switches to the success icon.
                        currentStep.intValue <= 2 -> painterResource(R.drawable.ic_step_3_disable)
                        else -> painterResource(R.drawable.ic_step_3)
                    },
                    backgroundColor = when {
                        // Only an exact match with 3 highlights this icon, so a current step of 4
                        // or more leaves every background null.
                        currentStep.intValue == 3 -> colorResource(R.color.my_primary_10)
                        else -> null
                    },
                )
            }
        }
    }
}
