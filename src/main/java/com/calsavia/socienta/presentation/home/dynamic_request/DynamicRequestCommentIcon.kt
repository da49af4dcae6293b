/*
 * Holds a composable lambda as a value that draws the comment drawable, with "Comments" as its
 * accessibility description.
 */
package com.calsavia.socienta.presentation.home.dynamic_request

import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.calsavia.socienta.dubai_south.R

val dynamicRequestCommentIcon = @Composable {
    Icon(
        painter = painterResource(id = R.drawable.ic_comment_new),
        contentDescription = "Comments"
    )
}
