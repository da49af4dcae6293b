package com.calsavia.socienta.presentation.home.more.important_info

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.important_info.ImportantInformationResponse
import com.calsavia.socienta.data.repository.DataRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The helpline and FAQs of the user's communities (one entry per community), loaded once when the
 * view model is made; importantInfoResponse keeps the last outcome for the screen to show.
 */
@HiltViewModel
class ImportantInfoViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val importantInfoResponse = MutableLiveData<Resource<ArrayList<ImportantInformationResponse>>>()

    init {
        getImportantInfo()
    }

    fun getImportantInfo() {
        importantInfoResponse.value = Resource.Loading()
        launch {
            importantInfoResponse.value = dataRepository.getImportantInfoByCommunity()
        }
    }
}
