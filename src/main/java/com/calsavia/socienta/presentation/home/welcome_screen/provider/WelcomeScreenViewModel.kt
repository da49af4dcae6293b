package com.calsavia.socienta.presentation.home.welcome_screen.provider

import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import com.google.gson.Gson
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The home screen's view model.
 */
@HiltViewModel
class WelcomeScreenViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var gson: Gson
}
