package com.calsavia.socienta.data.requests

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Community
import com.calsavia.socienta.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * The user's communities with their units, shared by the screens that sign in (splash, log-in):
 * they observe response and hand over the lifecycle it is observed with.
 */
@HiltViewModel
class UnitsRequests @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var gson: Gson

    val response = MutableLiveData<Event<Resource<ArrayList<Community>>>>()

    /** The lifecycle of the screen that observes response. */
    var viewLifecycleOwner: LifecycleOwner? = null
        private set

    fun setViewLifecycleOwner(owner: LifecycleOwner) {
        viewLifecycleOwner = owner
    }
}
