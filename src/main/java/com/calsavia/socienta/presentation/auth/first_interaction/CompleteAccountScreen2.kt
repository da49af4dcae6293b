/*
 * Shows the screen where a new user completes their account by entering a first and last name. The
 * class itself is the composable content lambda, so it can be passed wherever a `(PaddingValues)
 * -> Unit` is expected. It fills the padded area, starts the snackbar effect once per host state,
 * and puts the name form inside a scrollable ConstraintLayout. The form gets the fragment and the
 * shared WelcomeModel.
 */
package com.calsavia.socienta.presentation.auth.first_interaction

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.ConstraintSet
import com.calsavia.socienta.model.WelcomeModel

/**
 * The constructor arguments are fixed for the life of the instance; each recomposition reads the
 * same host state, constraints and model.
 */
class CompleteAccountScreen2(
	private val snackBarHostState: SnackbarHostState,
	private val constraints: ConstraintSet,
	private val fragment: FirstInteractionFragment,
	private val welcomeModel: WelcomeModel
) : @Composable (PaddingValues) -> Unit {
	@Composable
	override fun invoke(padding: PaddingValues) {
		return Box(modifier = Modifier.fillMaxSize().padding(padding), contentAlignment = Alignment.TopStart) {
			// Keyed on the host state, the effect starts on first composition and restarts only if
			// a different SnackbarHostState is passed, not on every recomposition.
			LaunchedEffect(key1 = snackBarHostState) {
				snackBarEffect(snackBarHostState = snackBarHostState)
			}
			val __constraintLayoutContent = @Composable {
				// The form keeps the typed names itself and hands them to welcomeModel on "let's start".
				CompleteAccountLayout(remember { mutableStateOf(Unit) }, fragment, welcomeModel).Content()
			}
			// The layout is sized to fill the Box and scrolls vertically, so the form stays
			// reachable on short screens; the ConstraintSet passed in positions the children.
			ConstraintLayout(
				constraintSet = constraints,
				modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()),
				optimizationLevel = 257,
				content = __constraintLayoutContent,
			)
		}
	}
}
