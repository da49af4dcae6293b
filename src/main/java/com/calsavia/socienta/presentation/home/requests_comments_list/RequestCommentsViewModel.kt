package com.calsavia.socienta.presentation.home.requests_comments_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope

/**
 * Drives the comments screen of a request. The send button posts SEND_COMMENT to actions; the
 * screen then reads the typed comment and hands it back to be posted.
 */
@HiltViewModel
class RequestCommentsViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    val actions = MutableLiveData<Event<RequestCommentsAction>>()

    fun onSendCommentClicked() {
        actions.value = Event(RequestCommentsAction.SEND_COMMENT)
    }
}
