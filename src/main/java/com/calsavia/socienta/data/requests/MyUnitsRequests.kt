package com.calsavia.socienta.data.requests

import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import com.calsavia.socienta.utils.user_management.UserState
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Loads the signed-in person's units grouped by community (of every contact of an e-mail, or of
 * one contact id) and keeps them where the app reads them: communitiesMap and the MY_COMMUNITIES
 * preference (the communities by id), and on each available contact myCommunities and myUnits
 * (the communities of the contact's client, and their units by id), and USER_STATE. Loading and the outcome are
 * published on liveData, so the injected coroutineContext must dispatch on the main thread.
 */
class MyUnitsRequests(
    private val liveData: MutableLiveData<Event<Resource<ArrayList<MyUnitsResponse>>>>,
    private val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : CoroutineScope {

    fun updateMyUnits(contactIdOrEmail: String) {
        liveData.value = Event(Resource.Loading())
        launch {
            val result = dataRepository.fetchMyUnits(contactIdOrEmail)
            if (result is Resource.Success) keep(result.response ?: arrayListOf())
            liveData.value = Event(result)
        }
    }

    private fun keep(communities: List<MyUnitsResponse>) {
        communitiesMap.clear()
        communities.forEach { community -> community.community?.let { communitiesMap[it] = community } }
        PreferenceManager.getInstance().putString("MY_COMMUNITIES", Gson().toJson(communitiesMap))
        // Where the person stands (USER_STATE, which picks the request buttons) follows how the
        // units are held: an owner is a landlord, a renter holds a lease.
        val units = communities.flatMap { it.units }
        when {
            units.any { it.isLandLord == true } -> UserState.LANDLORD
            units.any { it.isLeasing == true } -> UserState.LEASE
            else -> null
        }?.let { state ->
            PreferenceManager.getInstance().putString("USER_STATE", state.name)
            ContactManager.currentContact?.contactStatus = state
        }
        ContactManager.getAvailableContacts().forEach { contact ->
            val client = contact.contactResponse?.client
            val mine = communitiesMap.filterValues { client.isNullOrBlank() || it.clientId == client }
            contact.myCommunities = mine
            contact.myUnits = mine.values.flatMap { it.units }.filter { it.id != null }.associateBy { it.id!! }
        }
    }

    companion object {
        /** The signed-in person's communities by id, as last loaded (empty: none). */
        val communitiesMap = HashMap<String, MyUnitsResponse>()
    }
}
