package com.calsavia.socienta.presentation.home.select_unit_community

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.BuildingsListResponse
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.remote.responses.PropertiesResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.data.requests.MyUnitsRequests
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.Unit
import com.calsavia.socienta.utils.user_management.ContactManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the community and unit picker shown before a request. The two fields post their
 * SelectUnitActions to action; the screen opens the matching picker. When the signed-in contact
 * has units in one property only (or one unit in a property), that choice is offered up front.
 */
@HiltViewModel
class SelectUnitCommunityViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val action = MutableLiveData<Event<SelectUnitActions>>()

    /** The buildings of a community, sorted by the screen when they come. */
    val response = MutableLiveData<Event<Resource<ArrayList<BuildingsListResponse>>>>()

    /** The contact's units (ContactManager's current contact, as MyUnitsRequests loaded them). */
    private val myUnits: List<MyUnitsResponse.MyUnitsDetailsResponse>
        get() = ContactManager.currentContact?.myUnits?.values?.toList().orEmpty()

    /**
     * The one property (building) the contact's units are in, with its community; null when they
     * are in several or there are none.
     */
    val mySingleProperty: PropertiesResponse?
        get() {
            val buildings = myUnits.distinctBy { it.building }
            val unit = buildings.singleOrNull() ?: return null
            val community = MyUnitsRequests.communitiesMap[unit.community]
            return PropertiesResponse(
                id = unit.building ?: "",
                name = community?.name ?: unit.communityName ?: "",
                subCommunityName = unit.communityName ?: community?.name,
                communityM = community?.communityVM
            )
        }

    fun chooseCommunityClicked() {
        action.value = Event(SelectUnitActions.SELECT_PROPERTY)
    }

    fun chooseUnitClicked() {
        action.value = Event(SelectUnitActions.SELECT_UNIT)
    }

    /** The contact's only unit in the building of the community, or null when there are others or none. */
    fun getSingleUnit(communityId: String, buildingId: String): Unit? {
        val unit = myUnits.filter { it.community == communityId && it.building == buildingId }.singleOrNull()
            ?: return null
        return Unit(
            id = unit.id ?: "", number = unit.name ?: "", name = unit.name ?: "",
            building = unit.building ?: "", communityName = unit.communityName ?: "",
            communityId = unit.community, isLandLord = unit.isLandLord, isLeasing = unit.isLeasing
        )
    }
}
