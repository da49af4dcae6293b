/*
 * Shows the comment thread for a request and lets the user post new comments. onCreateView reads
 * several optional arguments into one shared RequestCommentModel, fills the header binding and
 * asks the view model to load comments or the request itself. It then sorts the view model's
 * current comments, inserts date header entries and hands that list to the adapter. setObservers
 * reacts to view-model events: a send action posts the model with text, contact and timestamp, a
 * request-by-id result fills the header and then loads comments, and load or post results drive
 * the progress bar, the empty-state text and error messages. onRetryClicked reloads from the same
 * model fields, and onAttach sets the flag that binds the list once.
 */
package com.calsavia.socienta.presentation.home.requests_comments_list

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.responses.CommentIdResponse
import com.calsavia.socienta.data.remote.responses.CommunitiesResponse
import com.calsavia.socienta.data.remote.responses.CommunityM
import com.calsavia.socienta.data.remote.responses.RequestCommentResponse
import com.calsavia.socienta.data.remote.responses.RequestResponse
import com.calsavia.socienta.databinding.FragmentRequestCommentsBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.LostAndFoundRequestSerializable
import com.calsavia.socienta.model.RequestCommentModel
import com.calsavia.socienta.model.SerializableRequestResponse
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.model.version2.DynamicRequestModel
import com.calsavia.socienta.utils.MyDateFormatter
import com.calsavia.socienta.utils.PreferenceManager
import dagger.hilt.android.AndroidEntryPoint
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

@AndroidEntryPoint(RetryFragment::class)
class RequestCommentsFragment: Hilt_RequestCommentsFragment() {
    /**
     * Set in onAttach and cleared by the next onCreateView, so viewModel.bind runs once per attach
     * even if the view is recreated while the fragment stays attached.
     */
    private var fetch = false

    private val viewModel : RequestCommentsViewModel by viewModels()
    private lateinit var binding: FragmentRequestCommentsBinding

    private val TAG = "RequestCommentsFragment"


    /**
     * Shared by argument parsing, the send action and retry; each send overwrites its text,
     * contact and date but keeps the reference fields set during onCreateView.
     */
    private var requestCommentModel = RequestCommentModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(
            inflater,
            R.layout.fragment_request_comments,
            container,
            false
        )

        binding.viewModel = viewModel
        // The argument keys are checked one after another, not as alternatives, so when several
        // are present later blocks overwrite refType, refId and request, and each item found
        // starts its own comment load.
        arguments?.let { safeArgs ->
            val item: SerializableRequestResponse? = safeArgs.getParcelable("item")
            if (item!=null) {
                binding.item = item
                // Only request is set on this path; refId and refType keep whatever the model
                // already held, which is why retry falls back to the request id here.
                requestCommentModel.request = item.id ?: ""
                viewModel.getLostFoundRequestComments(
                    "request",
                    item.id ?: ""
                )
            }
        }
        arguments?.let { safeArgs ->
            val item: DynamicRequestModel? = safeArgs.getParcelable("item_v2")
            if (item!=null) {
                binding.itemVersion2 = item
                requestCommentModel.refId = item.requestId ?: ""
                requestCommentModel.refType = "requestV2"
                requestCommentModel.request = item.requestId ?: ""
                binding.lytProperty.visibility = View.GONE
                binding.lytUnit.visibility = View.GONE

                viewModel.getLostFoundRequestComments(
                    "requestV2",
                    item.requestId ?: ""
                )
            }
        }
        arguments?.let { safeArgs ->
            val item: LostAndFoundRequestSerializable? = safeArgs.getParcelable("lost_found_item")
            if (item!=null){
                binding.item=getRequestFromItem(item)
                requestCommentModel.refType="lostItem"
                requestCommentModel.refId=item.id ?: ""
                // request is cleared so that a lost-item thread is identified only by refType and
                // refId.
                requestCommentModel.request=null
                binding.lytUnit.visibility = View.GONE
                binding.lytStatus.visibility= View.GONE

                viewModel.getLostFoundRequestComments(
                    requestCommentModel.refType ?: "",
                    requestCommentModel.refId ?: ""
                )
            }
        }
        // REF_TYPE is only stored here; it is read later when the request-by-id result arrives.
        // Without it, refType keeps any earlier value, or an empty string is passed.
        arguments?.let { bundle ->
            bundle.getString("REF_TYPE")?.let {
                requestCommentModel.refType = it
            }
        }
        arguments?.let { bundle ->
            bundle.getString("REF_ID")?.let {
                requestCommentModel.refId = it
                // Comments are not fetched here; the request-by-id success handler loads them once
                // the request header has arrived.
                viewModel.getRequestById(it)
            }
        }
        if (fetch) {
            viewModel.bind(binding.commentsList)
            fetch = false
        }

        // Index of the current comment inside the forEach, used to look ahead at the next one.
        var num =0

        val list= ArrayList<RequestCommentResponse>()

        // Sorts viewModel.result in place, so the view model's own list keeps this order
        // afterwards; sortBy is stable, so comments with equal dates keep their relative order.
        if (viewModel.result.size>1)
            viewModel.result.sortBy {
                it.commentDate
            }

        // Date header entries: one before the first comment and one wherever the day changes
        if (viewModel.result.size>0) {
            // A header is an entry with only commentDate set. For example, three comments where
            // the first two share a day give five entries: header, comment, comment, header,
            // comment. An empty result gives an empty list.
            list.add(RequestCommentResponse(commentDate = viewModel.result[0].commentDate))
        }

        viewModel.result.forEach {
            list.add(it)
            // getOrNull returns null past the end, so the last comment adds no trailing header.
            val nextComment: RequestCommentResponse? = viewModel.result.getOrNull(num + 1)
            if (nextComment!=null){
                // The full calendar date is compared. For example, day 05 followed by day 06
                // inserts one header dated like the day-06 comment.
                val currentItemDate= MyDateFormatter.changeFormat("yyyy-MM-dd",it.commentDate)
                val nextClaimDate= MyDateFormatter.changeFormat("yyyy-MM-dd",nextComment.commentDate)
                if (currentItemDate!= nextClaimDate) {
                    list.add(
                        RequestCommentResponse(
                            commentDate = nextComment.commentDate
                        )
                    )
                }
            }
            ++num
        }

        // The same list goes to both submitList and setList, and the adapter is attached to
        // commentsList only after it already holds the data.
        viewModel.adapter.submitList(
            list
        )
        viewModel.adapter.notifyDataSetChanged()
        binding.commentsList.adapter = viewModel.adapter
        viewModel.adapter.setList(
            list
        )

        Log.i(TAG, "Comments onCreate ends")
        // Observers use viewLifecycleOwner, so they are registered anew for each created view and
        // stop with that view.
        setObservers()
        return binding.root
    }

    /**
     * Adapts a lost-and-found item to the header model used by the other paths; only the community
     * name, reference number and type are filled, with default community settings, and all other
     * fields keep their defaults.
     */
    private fun getRequestFromItem(item: LostAndFoundRequestSerializable): SerializableRequestResponse {

        val requestResponse= SerializableRequestResponse()


        requestResponse.communityM=CommunityM(
            name = item.communityName,
            settings = CommunitiesResponse.CommunitySettings()
        )


        requestResponse.referenceNumber=item.referenceNumber
        // Locale.ROOT keeps the lowercasing independent of the device language.
        requestResponse.requestType=item.type?.lowercase(Locale.ROOT)
        return requestResponse
    }

    /**
     * Retry refetches only when refId is set and non-empty, which happens on the item_v2,
     * lost_found_item and REF_ID paths. The plain item path sets only request, so retry
     * refetches by request there.
     */
    override fun onRetryClicked() {
        requestCommentModel.refId?.let {
            if(it.isNotEmpty()) {
                viewModel.getLostFoundRequestComments(
                    requestCommentModel.refType ?: "",
                    it
                )
            }
        }
        // Runs only when the first branch did not, so at most one reload is issued per click.
        if (requestCommentModel.refId.isNullOrEmpty()) {
            requestCommentModel.request?.let {
                viewModel.getLostFoundRequestComments("request", it)
            }
        }
    }

    override fun onAttach(context: Context) {
        fetch = true
        super.onAttach(context)
    }

    private fun setObservers() {
        viewModel.actions.observe(viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<RequestCommentsAction> {
                override fun onEventUnhandledContent(event: RequestCommentsAction) {
                    when (event) {
                        RequestCommentsAction.SELECT_COUNTRY -> {
                            // SELECT_COUNTRY has no effect here beyond a debug log.
                            Log.d(TAG, "onEventUnhandledContent: ")
                        }
                        RequestCommentsAction.SEND_COMMENT -> {
                            // Trimming means text made only of whitespace is ignored: nothing is
                            // posted and the input is not cleared.
                            val commentText =
                                binding.edtRequestComment.text.trim()
                            if (commentText.isNotEmpty()) {
                                requestCommentModel.commentText = commentText.toString()
                                requestCommentModel.contact =
                                    PreferenceManager.getInstance().getString("CONTACT_ID", "")

                                // The timestamp uses the fixed GMT+4 zone whatever the device time
                                // zone is, formatted as yyyy-MM-dd HH:mm:ss.
                                val currentDate = Calendar.getInstance().time
                                requestCommentModel.commentDate = MyDateFormatter.getStringDate(
                                    currentDate,
                                    "yyyy-MM-dd HH:mm:ss",
                                    TimeZone.getTimeZone("GMT+4")
                                )
                                // The input is cleared before the post is issued; the text remains
                                // in requestCommentModel until the next send overwrites it.
                                binding.edtRequestComment.setText(null)
                                viewModel.postRequestComment(requestCommentModel)
                            }
                        }
                    }
                }
            })
        )

        viewModel.responseRequestById.observe(viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<RequestResponse>> {
                override fun onEventUnhandledContent(event: Resource<RequestResponse>) {
                    // Progress is hidden first on every event, so only the Loading branch leaves
                    // it visible.
                    showProgressBar(binding.unitProgressBar, false)
                    when (event) {

                        is Resource.Success -> {
                            val response: RequestResponse = event.response as RequestResponse
                            // Builds the header model from the fetched request; fields not copied
                            // keep their defaults.
                            var request = SerializableRequestResponse()
                            request.requestType = response.type
                            request.referenceNumber = response.referenceNumber
                            request.communityM = response.communityM
                            request.unityM = response.unitM
                            request.status = response.status

                            binding.item = request

                            // On the REF_ID path comments load only after the request header
                            // succeeds, using the refType and refId stored during onCreateView.
                            viewModel.getLostFoundRequestComments(
                                requestCommentModel.refType ?: "",
                                requestCommentModel.refId ?: ""
                            )

                        }
                        is Resource.Loading -> {
                            showProgressBar(binding.unitProgressBar, true)
                        }
                        is Resource.DataError -> {
                            val error: ErrorManager = event.response as ErrorManager
                            showRetryMessage("Could not load request number because of ${error.error}")
                        }
                        is Resource.Exception -> {
                            val error: String = event.response.toString()
                            showRetryMessage("Could not load request number because of ${error}")
                        }
                    }
                }
            })
        )
        // This observer only handles progress, the empty-state text and errors; the dated list
        // shown is the one built from viewModel.result in onCreateView.
        viewModel.response.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<ArrayList<RequestCommentResponse>>> {
                override fun onEventUnhandledContent(event: Resource<ArrayList<RequestCommentResponse>>) {
                    when (event) {
                        is Resource.Loading -> {
                            Log.i(TAG, "Response is LOADING")
                            showProgressBar(binding.unitProgressBar, true)
                        }

                        is Resource.Success -> {
                            Log.i(TAG, "Response is SUCCESS")
                            showProgressBar(binding.unitProgressBar, false)
                            // The success payload is cast to the comment list; an empty list shows
                            // the no-items text.
                            if ((event.response as ArrayList<RequestCommentResponse>).isEmpty()) {
                                binding.noItemsTextView.visibility = View.VISIBLE
                            } else
                                binding.noItemsTextView.visibility = View.GONE
                        }

                        is Resource.DataError -> {
                            Log.i(TAG, "Response is DATA_ERROR")
                            showProgressBar(binding.unitProgressBar, false)
                            val error: ErrorManager = event.response as ErrorManager
                            Log.i(TAG, "Add unit is failed because of ${error.error}")
                            showRetryMessage(error.error)
                        }

                        is Resource.Exception -> {
                            Log.i(TAG, "Response is EXCEPTION")
                            showProgressBar(binding.unitProgressBar, false)
                            val error: String = event.response as String
                            Log.i(TAG, "Add unit is failed because of $error")
                            showRetryMessage(error)
                        }
                    }
                }

            })
        )
        // Result of posting a comment; errors here go to a snackbar instead of the retry message
        // used when loading fails.
        viewModel.commentResponse.observe(
            viewLifecycleOwner,
            EventObserver(object : EventObserver.EventUnhandledContent<Resource<CommentIdResponse>> {
                override fun onEventUnhandledContent(event: Resource<CommentIdResponse>) {
                    when (event) {
                        is Resource.Loading -> {
                            Log.i(TAG, "Response is LOADING")
                            showProgressBar(binding.unitProgressBar, true)
                        }

                        is Resource.Success -> {
                            Log.i(TAG, "Response is SUCCESS")
                            showProgressBar(binding.unitProgressBar, false)
                            // Empty state is judged from viewModel.result rather than from the
                            // post response.
                            if (viewModel.result.isEmpty()) {
                                binding.noItemsTextView.visibility = View.VISIBLE
                            } else
                                binding.noItemsTextView.visibility = View.GONE
                        }

                        is Resource.DataError -> {
                            Log.i(TAG, "Response is DATA_ERROR")
                            showProgressBar(binding.unitProgressBar, false)
                            val error: ErrorManager = event.response as ErrorManager
                            Log.i(TAG, "  api  failed because of ${error.error}")

                            // Nothing is shown when the error text is null.
                            error.error?.let { errorMessage ->
                                showSnack(errorMessage)
                            }
                        }

                        is Resource.Exception -> {
                            Log.i(TAG, "Response is EXCEPTION")
                            showProgressBar(binding.unitProgressBar, false)
                            val error: String = event.response as String
                            Log.i(TAG, "api is failed because of $error")

                            showSnack(error)
                        }
                    }
                }

            })
        )

    }
}
