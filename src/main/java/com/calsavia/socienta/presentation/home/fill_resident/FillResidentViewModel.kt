package com.calsavia.socienta.presentation.home.fill_resident

import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * View model of the resident / staff member form of a move-in request. The contact look-up and
 * document calls come with the resident screen.
 */
@HiltViewModel
class FillResidentViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var gson: Gson
}
