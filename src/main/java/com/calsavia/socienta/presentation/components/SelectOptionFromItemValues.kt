/*
 * Renders a full-screen picker that lists a page section field's options and lets the user narrow
 * them with a search box. The search text lives in local remembered state. Each keystroke updates
 * it, which recomposes the screen and recomputes the filtered list shown in a lazy column. Tapping
 * a row hands that option to the caller's callback. A toolbar with a back action appears only when
 * a navigation controller is supplied.
 */
package com.calsavia.socienta.presentation.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavHostController

import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldOption
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldSettings
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.input_field.TextInputSearch
import com.calsavia.socienta.ui.theme.white

@Composable
fun SelectOptionFromItemValues(
    pageSectionFieldSettings: PageSectionFieldSettings?,
    navHostController: NavHostController?,
    modifier: Modifier = Modifier,
    onSelectOption: (PageSectionFieldOption?) -> Unit

) {
    // Survives recomposition through remember, but is not saved across configuration changes or
    // process recreation, so the filter resets to empty then.
    var searchText by remember { mutableStateOf("") }
    // Options without a label are always kept in the filtered list
    val filteredItems = (if (searchText.isNotBlank()) pageSectionFieldSettings?.values?.filter {
        // Matching is a case-insensitive substring test: with search "ab", the label "Cabin"
        // matches because "cabin" contains "ab". A whitespace-only search counts as blank and
        // shows every value, but spaces around real text stay part of the match.
        it.label?.lowercase()?.contains(searchText.lowercase()) ?: true
    } else pageSectionFieldSettings?.values) ?: emptyList()

    Scaffold(
        topBar = {
            navHostController?.let {
                // Back only navigates up. Choosing an option does not navigate here, so leaving
                // the screen after a choice is up to onSelectOption.
                CustomToolbar(
                    title = pageSectionFieldSettings?.label ?: "Select Option",
                    onBackClick = { it.navigateUp() })
            }
        }) { paddingValues ->
        Column(
            modifier = modifier
                .padding(paddingValues)
                .fillMaxSize()
                .background(
                    Brush.verticalGradient(
                        colors = listOf(
                            colorResource(id = R.color.my_background_white),
                            white,
                            white,
                            colorResource(id = R.color.my_background_white),
                        )
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Box(
                modifier = Modifier.background(white),
                contentAlignment = Alignment.TopStart
            ) {
                // Only onValueChange is wired and no current value is passed in, so searchText
                // mirrors whatever the field reports.
                TextInputSearch(
                    modifier = Modifier
                        .padding(
                            horizontal = dimensionResource(id = R.dimen.vertical_10dp)
                        )
                        .padding(bottom = dimensionResource(id = R.dimen.vertical_10dp)),
                    hint = stringResource(id = R.string.search_for)
                            + " " + (pageSectionFieldSettings?.label ?: "option"),
                    onValueChange = {
                        searchText = it
                    }
                )
            }
            // When nothing matches, or the settings or their values are null, no list is drawn and
            // no empty-state message appears; only the search box remains.
            if (filteredItems.isNotEmpty()) {
                LazyColumn(modifier = Modifier) {
                    // Options without a label show an empty title but stay clickable and pass the
                    // whole option to the callback. This code never passes null, even though the
                    // callback accepts it.
                    items(filteredItems) { item ->

                        CustomSelectListItem(title =  item.label ?: "",
                            modifier = Modifier,
                            onClick = { onSelectOption.invoke(item) })
                    }
                }
            }

        }
    }

}
