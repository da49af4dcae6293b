package com.calsavia.socienta.presentation.home.facilities_booking

import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * View model of the facility booking screen. The facility, date and booking calls come with the
 * booking screen.
 */
@HiltViewModel
class FacilitiesBookingViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope
