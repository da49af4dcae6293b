/*
 * Turns welcome-screen button taps into navigation signals. Each tap method posts a new Event
 * wrapping one WelcomeActions value to welcomeActions, which the screen observes and acts on.
 */
package com.calsavia.socienta.presentation.auth.welcome

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.google.gson.Gson
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope

@HiltViewModel
class WelcomeViewModel @Inject constructor(
    private val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
): ViewModel(), CoroutineScope {
    @Inject
    lateinit var gson: Gson

    /**
     * Both methods assign value directly, so they must run on the main thread. Each tap replaces
     * the previously held Event.
     */
    val welcomeActions = MutableLiveData<Event<WelcomeActions>>()

    fun goToSignUp(){
        welcomeActions.value = Event(WelcomeActions.GO_TO_SIGN_UP)
    }

    fun goToLogin(){
        welcomeActions.value = Event(WelcomeActions.GO_TO_LOGIN)
    }

    companion object
}
