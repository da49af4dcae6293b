/*
 * Loads one community's documents at a time and keeps only the answer to the latest request. The
 * community list is fixed, sorted by name, when the view model is created, so tab indices stay
 * stable. selectCommunity is the only place docsResponse changes.
 */
package com.calsavia.socienta.presentation.home.community_docs.provider

import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.MyUnitsResponse
import com.calsavia.socienta.data.remote.responses.UploadFileResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.data.requests.MyUnitsRequests
import com.calsavia.socienta.model.documents.DocTemplate
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The documents of the user's communities (those of MyUnitsRequests.communitiesMap), one tab per
 * community: the screen loads the selected tab's community documents (refType "community", refId
 * the community's id) into docsResponse.
 */
@HiltViewModel
class CommunityDocsViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    /**
     * Read once at construction, so communities added to communitiesMap later appear only in a new
     * view model.
     */
    val communities: List<MyUnitsResponse> = MyUnitsRequests.communitiesMap.values.sortedBy { it.name }
    val selectedTab = mutableIntStateOf(0)
    val docsResponse = MutableLiveData<Resource<ArrayList<UploadFileResponse>>>()
    private var latestRequest = 0

    fun selectCommunity(index: Int) {
        // An index out of range, or a community without an id, leaves docsResponse and the counter
        // unchanged.
        val community = communities.getOrNull(index)?.community ?: return
        docsResponse.value = Resource.Loading()
        // Each call bumps the counter, and a result is posted only if no later call came in.
        // Example: tab 0 starts request 1, then tab 1 starts request 2. If request 1 returns last,
        // 1 != 2 and its result is dropped.
        val request = ++latestRequest
        launch {
            val result = dataRepository.searchFile(DocTemplate(refId = community, refType = "community"))
            if (request == latestRequest) docsResponse.value = result
        }
    }
}
