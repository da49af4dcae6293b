package com.calsavia.socienta.presentation.home.type_of_work

import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * View model of the type-of-work picker. Loading the types comes with the picker screen.
 */
@HiltViewModel
class TypeOfWorkViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope
