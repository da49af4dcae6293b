/*
 * Builds the unit lists for the units-list screen and publishes them through LiveData, taking
 * units from the repository, from JSON saved in preferences, or from the current contact.
 * Repository calls run in coroutines started on the injected context, and each result is
 * re-wrapped by its Resource subtype inside an Event. getCommunityUnits and getMyUnits both write
 * to communitiesUnits, so an observer of that field gets whichever call finished last. Two
 * mediators merge pairs of response LiveData into one Pair stream.
 */
package com.calsavia.socienta.presentation.auth.units_list.provider

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.newrelic.agent.android.instrumentation.LogInstrumentation
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.ApprovedUnitsResponse
import com.calsavia.socienta.data.remote.responses.CommunitiesResponse
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.remote.responses.PendingUnitResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.CommunityUnits
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.Unit
import com.calsavia.socienta.presentation.auth.units_list.UnitsListAction
import com.calsavia.socienta.presentation.auth.units_list.UnitsListAdapter
import com.calsavia.socienta.utils.PreferenceManager
import com.calsavia.socienta.utils.user_management.ContactManager
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Implementing CoroutineScope with the injected coroutineContext makes every launch below run on
 * that context.
 */
@HiltViewModel
class UnitsListViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val communitiesIdsResponse = MutableLiveData<Resource<ArrayList<CommunitiesResponse>>>()
    val unitsIdsResponse = MutableLiveData<Resource<ArrayList<ApprovedUnitsResponse>>>()
    private val communitiesIds = ArrayList<String>()
    private val unitsIds = ArrayList<String>()
    val communitiesUnits = MutableLiveData<Event<Resource<ArrayList<Unit>>>>()
    val finalList = MutableLiveData<Event<ArrayList<Unit>>>()
    var totalBalance = 0.0
        private set


    val actions = MutableLiveData<Event<UnitsListAction>>()

    @Inject
    lateinit var adapter: UnitsListAdapter

    @Inject
    lateinit var gson: Gson

    fun payNowClicked() {

    }

    val approvedUnits = MutableLiveData<Resource<ArrayList<ApprovedUnitsResponse>>>()
    val pendingUnits = MutableLiveData<Resource<ArrayList<PendingUnitResponse>>>()
    val emailUnits = MutableLiveData<Event<Resource<ArrayList<CommunityUnits>>>>()

    // Emits a pair only once both sources have delivered a value
    private val approvedAndUnApprovedUnitsLiveData: MediatorLiveData<Pair<Resource<ArrayList<ApprovedUnitsResponse>>, Resource<ArrayList<PendingUnitResponse>>>> =
        object : MediatorLiveData<Pair<Resource<ArrayList<ApprovedUnitsResponse>>, Resource<ArrayList<PendingUnitResponse>>>>() {
            // Keeps the latest value from each source, so whichever side arrives second can
            // complete the pair.
            private var approved: Resource<ArrayList<ApprovedUnitsResponse>>? = null
            private var pending: Resource<ArrayList<PendingUnitResponse>>? = null

            init {
                addSource(approvedUnits) {
                    approved = it
                    // Once both sides have a value, each later update from either source emits
                    // again with the other side's last value.
                    pending?.let { x -> value = Pair(it, x) }
                }
                addSource(pendingUnits) {
                    pending = it
                    approved?.let { x -> value = Pair(x, it) }
                }
            }
        }

    /**
     * Works like the approved/pending mediator, but pairs the community ids response with the unit
     * ids response.
     */
    private val communitiesAndUnitsLiveData: MediatorLiveData<Pair<Resource<ArrayList<CommunitiesResponse>>, Resource<ArrayList<ApprovedUnitsResponse>>>> =
        object : MediatorLiveData<Pair<Resource<ArrayList<CommunitiesResponse>>, Resource<ArrayList<ApprovedUnitsResponse>>>>() {
            private var communities: Resource<ArrayList<CommunitiesResponse>>? = null
            private var units: Resource<ArrayList<ApprovedUnitsResponse>>? = null

            init {
                addSource(communitiesIdsResponse) {
                    communities = it
                    units?.let { x -> value = Pair(it, x) }
                }
                addSource(unitsIdsResponse) {
                    units = it
                    communities?.let { x -> value = Pair(x, it) }
                }
            }
        }

    fun getCommunityUnits(communityId: String, communityName: String, buildingId: String) {
        // Loading is set synchronously before the coroutine starts, so observers see it before any
        // result.
        communitiesUnits.value = Event(Resource.Loading())
        launch {
            val t = dataRepository.getAllUnitsByCommunityId(communityId)
            when (t) {
                is Resource.Success -> {
                    // This unchecked cast trusts the repository to return a list of Unit on
                    // success.
                    val units = t.response as ArrayList<Unit>
                    LogInstrumentation.i(javaClass.simpleName,units.toString())
                    val listOfUnits = ArrayList<Unit>()
                    // With buildingId "B1", only units whose building equals "B1" are kept. With
                    // an empty buildingId, every unit is kept. Each kept unit gets its projectName
                    // changed in place to communityName.
                    units.forEach { unit ->
                        if (buildingId.isNotEmpty()) {
                            if (buildingId == unit.building) {
                                unit.projectName = communityName
                                listOfUnits.add(unit)
                            }
                        } else {
                            unit.projectName = communityName
                            listOfUnits.add(unit)
                        }
                    }
                    // LiveData.setValue must be called on the main thread, so this depends on the
                    // injected context dispatching there. The same holds for the other value
                    // writes inside launch.
                    communitiesUnits.value = Event(Resource.Success(listOfUnits))
                }

                is Resource.DataError -> {
                    // Failures are passed on with the same Resource subtype, so observers handle
                    // errors the same way for every call.
                    communitiesUnits.value = Event(Resource.DataError(t.response as ErrorManager))
                }
                is Resource.Exception -> {
                    communitiesUnits.value = Event(Resource.Exception(t.response as String))
                }
            }
        }
    }

    fun getUnitsByEmail() {
        emailUnits.value = Event(Resource.Loading())
        launch {
            val t = dataRepository.getUnitsByEmail()
            when (t) {
                is Resource.Success -> {

                    // Unlike getCommunityUnits, this list is passed on unfiltered and unchanged.
                    val listOfUnits = t.response as ArrayList<CommunityUnits>
                    LogInstrumentation.i(javaClass.simpleName,listOfUnits.toString())

                    emailUnits.value = Event(Resource.Success(listOfUnits))
                }

                is Resource.DataError -> {
                    emailUnits.value = Event(Resource.DataError(t.response as ErrorManager))
                }
                is Resource.Exception -> {
                    emailUnits.value = Event(Resource.Exception(t.response as String))
                }
            }
        }
    }

    fun fetchMyUnits() {
        // The TypeToken keeps the generic map type, so Gson builds MyUnitsResponse values rather
        // than plain maps.
        val type = object : TypeToken<HashMap<String, MyUnitsResponse>>() {}.type
        // If the key is missing, the default "" is parsed, and Gson returns null for empty input.
        // The safe call below then leaves the list empty.
        val myUnits = gson.fromJson<HashMap<String, MyUnitsResponse>>(
            PreferenceManager.getInstance().getString("MY_COMMUNITIES", ""),
            type
        )
        val units = ArrayList<Unit>()
        myUnits?.forEach {
            // Flattens every saved community's units into one list. The building field takes the
            // entry's community value, project takes the entry's name, null fields become "", and
            // both approval flags are set to true.
            it.value.units.forEach { unit ->
                units.add(
                    Unit(
                        id = unit.id ?: "",
                        number = unit.name ?: "", building = it.value.community ?: "",
                        project = it.value.name ?: "",
                        approvedByManagement = true,
                        approvedByProperty = true
                    )
                )
            }
        }
        // The list is emitted even when it is empty.
        finalList.value = (Event(units))
    }

    fun getMyUnits(communityId: String, buildingId: String) {
        // A null current contact or a null myUnits map leaves the filtered list empty.
        val units = ContactManager.currentContact?.myUnits
        val list = ArrayList<MyUnitsResponse.MyUnitsDetailsResponse>()
        units?.values?.forEach {
            // Only units matching both the building and the community exactly are kept. For
            // example, the same building id under another community is dropped.
            if (it.building == buildingId && it.community == communityId)
                list.add(it)
        }
        val myUnits = ArrayList<Unit>()
        list.forEach {
            // Unlike fetchMyUnits, both approval flags are false here, and the community id,
            // landlord and leasing flags are copied from the contact data.
            myUnits.add(
                Unit(
                    id = it.id ?: "", number = it.name ?: "", building = it.building ?: "",
                    communityName = it.communityName ?: "", approvedByManagement = false,
                    approvedByProperty = false, communityId = it.community,
                    isLandLord = it.isLandLord,
                    isLeasing = it.isLeasing
                )
            )
        }
        // Success is posted directly with no Loading step, on the same LiveData that
        // getCommunityUnits uses.
        communitiesUnits.value = (Event(Resource.Success(myUnits)))
    }



}
