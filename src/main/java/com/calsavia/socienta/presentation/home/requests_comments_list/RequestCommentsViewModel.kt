package com.calsavia.socienta.presentation.home.requests_comments_list

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.CommentIdResponse
import com.calsavia.socienta.data.remote.responses.RequestCommentResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.RequestCommentModel
import com.calsavia.socienta.utils.MyDateFormatter
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Drives the comments screen of a request. The send button posts SEND_COMMENT to actions; the
 * screen then reads the typed comment and hands it back to be posted. The comments loaded last
 * are in result (oldest first) and shown by adapter with a header for each day; after a comment
 * is posted, the comments are loaded again.
 */
@HiltViewModel
class RequestCommentsViewModel @Inject constructor(
    val dataRepository: DataRepository,
    override val coroutineContext: CoroutineContext
) : ViewModel(), CoroutineScope {

    @Inject
    lateinit var adapter: RequestCommentsAdapter

    val actions = MutableLiveData<Event<RequestCommentsAction>>()
    val response = MutableLiveData<Event<Resource<ArrayList<RequestCommentResponse>>>>()
    val responseRequestById = MutableLiveData<Event<Resource<RequestResponse>>>()
    val commentResponse = MutableLiveData<Event<Resource<CommentIdResponse>>>()

    /** The comments loaded last, oldest first. */
    val result = ArrayList<RequestCommentResponse>()

    /** The reference whose comments were loaded last: (refType, refId). */
    private var loaded: Pair<String, String>? = null

    fun onSendCommentClicked() {
        actions.value = Event(RequestCommentsAction.SEND_COMMENT)
    }

    fun bind(recyclerView: RecyclerView) {
        if (recyclerView.layoutManager == null) recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
    }

    /** Loads the comments on (refType, refId), e.g. ("request", a request id); reading them marks them read. */
    fun getLostFoundRequestComments(refType: String, refId: String) {
        loaded = refType to refId
        response.value = Event(Resource.Loading())
        launch {
            val comments = dataRepository.getLostFoundRequestComments(refType, refId)
            if (comments is Resource.Success) {
                result.clear()
                result.addAll(comments.response.orEmpty().sortedBy { it.commentDate })
                adapter.setList(withDayHeaders(result))
            }
            response.value = Event(comments)
        }
    }

    fun getRequestById(id: String) {
        responseRequestById.value = Event(Resource.Loading())
        launch { responseRequestById.value = Event(dataRepository.getMyRequestById(id)) }
    }

    fun postRequestComment(comment: RequestCommentModel) {
        commentResponse.value = Event(Resource.Loading())
        launch {
            val posted = dataRepository.postRequestComment(comment)
            commentResponse.value = Event(posted)
            if (posted is Resource.Success) {
                (loaded ?: ((comment.refType ?: "request") to (comment.refId ?: comment.request ?: "")))
                    .let { (refType, refId) -> getLostFoundRequestComments(refType, refId) }
            }
        }
    }

    /** The comments with a day header (an entry with only commentDate) before each day's first one. */
    private fun withDayHeaders(comments: List<RequestCommentResponse>): List<RequestCommentResponse> {
        val list = ArrayList<RequestCommentResponse>()
        var day: String? = null
        comments.forEach {
            val commentDay = MyDateFormatter.changeFormat("yyyy-MM-dd", it.commentDate)
            if (commentDay != day) list.add(RequestCommentResponse(commentDate = it.commentDate))
            day = commentDay
            list.add(it)
        }
        return list
    }
}
