/*
 * Draws a 60 dp indeterminate circular spinner in the primary color while loading is true.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import com.calsavia.socienta.dubai_south.R

@Composable
fun LoadingProgress(
    loading: Boolean
) {
    // When loading is false nothing is emitted, so it takes no layout space.
    if(loading)
        CircularProgressIndicator(
            modifier = Modifier.size(60.dp),
            color = colorResource(R.color.my_primary_10), strokeWidth = 5.dp)
}
