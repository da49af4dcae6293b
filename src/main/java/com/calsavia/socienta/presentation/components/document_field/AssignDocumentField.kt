/*
 * Draws one optional checkbox row labelled by parkingNameText. The checked state lives only inside
 * this composable and starts unchecked. Each toggle stores the new value and then calls onCLick,
 * which gets no argument, so the caller only learns that a change happened.
 */
package com.calsavia.socienta.presentation.components.document_field

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.presentation.components.choose_field.ChooseCheckField

@Composable
fun AssignDocumentField(
    modifier: Modifier = Modifier,
    parkingNameText: String = "Document",
    onCLick: () -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                top = dimensionResource(id = R.dimen.vertical_10dp)
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically

    ) {

        // The state starts as null, meaning never touched. The isChecked test compares against
        // true, so both null and false draw an unchecked box.
        val selectedOption = remember { mutableStateOf<Boolean?>(null) }
        // The new value is stored before onCLick runs, so onCLick fires on both checking and
        // unchecking. The error state is a fresh remembered null that nothing here ever sets.
        ChooseCheckField(
            modifier = Modifier.padding(top = dimensionResource(id = R.dimen.vertical_15dp)),
            text = parkingNameText,
            isChecked = selectedOption.value == true,
            isRequired = false,
            errorState = remember { mutableStateOf(null) },
            onCheckedChange = { selectedOption.value = it; onCLick() }
        )

    }
}
