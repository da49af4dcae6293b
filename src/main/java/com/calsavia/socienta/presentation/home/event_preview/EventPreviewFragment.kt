/*
 * Shows one calendar event, lets the user book seats, cancel a booking or download its ticket, and
 * opens the ticket as a PDF. onCreateView takes the event from the navigation arguments, hands it
 * to the view model and data binding, then fills the views and registers observers. The view
 * model's one-shot events drive navigation, messages and the progress bar. A cancel reason comes
 * back from another screen through the back stack entry's saved state. The ticket download is a
 * Retrofit call kept in a field so onStop can cancel it.
 */
package com.calsavia.socienta.presentation.home.event_preview

import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.calsavia.socienta.data.remote.controller.ErrorManager
import com.calsavia.socienta.data.remote.controller.Resource
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.responses.CancelEventBooking
import com.calsavia.socienta.data.remote.responses.EventCalendarBookingResponse
import com.calsavia.socienta.data.remote.responses.EventsCalenderResponse
import com.calsavia.socienta.data.remote.services.IAuthService
import com.calsavia.socienta.databinding.FragmentEventPreviewBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.EventObserver
import com.calsavia.socienta.model.fragment.fragments_with_loading.RetryFragment
import com.calsavia.socienta.utils.FileModel
import com.calsavia.socienta.utils.FileUtils
import com.calsavia.socienta.utils.MyDateFormatter
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.Date
import java.util.TimeZone
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Hilt generates Hilt_EventPreviewFragment as a subclass of RetryFragment, so onRetryClicked and
 * the progress and message helpers used below come from that base.
 */
@AndroidEntryPoint(RetryFragment::class)
class EventPreviewFragment : Hilt_EventPreviewFragment() {

    override fun onRetryClicked() {

    }

    /**
     * Safe Args accessor; EVENTDETAILS carries the event that replaces the placeholder item.
     */
    private val args: EventPreviewFragmentArgs by navArgs()
    /**
     * Scoped to this fragment, so it survives configuration changes but not leaving the screen.
     */
    private val viewModel:EventPreviewViewModel by viewModels()
    /**
     * Assigned at the start of onCreateView; setViews, setObservers and the download callbacks all
     * depend on it.
     */
    private lateinit var binding: FragmentEventPreviewBinding
    // Placeholder until the real event is read from the navigation arguments
    private var item:EventsCalenderResponse=EventsCalenderResponse(
        "1",
        "11-Jun-2021",
        MyDateFormatter.getStringDate(Date()),
        "2",
        "Jordan",
        "<p> test </p>",

        bookedSeatsNumber =2,
        description = "Title",
        location = "LOCATION",
        remainingSeatsNumber = 4,
        startsAt = MyDateFormatter.getStringDate(Date()),
        endsAt= MyDateFormatter.getStringDate(Date()),
        eventCalendarId = "url",
        eventDate = MyDateFormatter.getStringDate(Date())

    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding= DataBindingUtil.inflate(inflater, R.layout.fragment_event_preview, container, false)

        // The item must be set before the view model and bindings read it, and before setViews
        // formats its fields.
        item=args.EVENTDETAILS
        viewModel.setItem(item)
        binding.viewModel=viewModel
        binding.item=item
        // True only for a positive count: null gives false, 0 gives false, 2 gives true.
        binding.booked=item.bookedSeatsNumber != null && item.bookedSeatsNumber!! > 0
        viewModel.setItem(item)
        // Read after setItem so the counter starts from the event's own booking.
        binding.bookedSeatsNum=viewModel.currentBookedSeats.toString()
        setViews()
        setObservers()

        return binding.root
    }

    private fun setViews() {
        // The counts are put into the strings as they are, so a null count shows as "null
        // Available Seats".
        val availableSeatsTxt = "${item.remainingSeatsNumber} Available Seats"
        val bookedSeatsTxt = "${item.bookedSeatsNumber} Booked Seats"
        binding.eventCalendarDetailsAvailableSeats.text = availableSeatsTxt
        binding.eventCalendarDetailsBookedSeats.text = bookedSeatsTxt

        // Start and end are each formatted in UTC as a 12-hour time and joined, giving text such
        // as "09:00 AM - 11:30 AM"; a missing time falls back to the current Date's toString().
        val startsFormatted=MyDateFormatter.changeFormat("hh:mm aa",item.startsAt ?: Date().toString()
            ,TimeZone.getTimeZone("UTC"))+" - "+MyDateFormatter.changeFormat("hh:mm aa",item.endsAt ?: Date().toString()
            ,TimeZone.getTimeZone("UTC"))

        binding.eventCalendarDetailsTime.text=startsFormatted

        // Glide.with(this) ties the image request to this fragment's lifecycle.
        Glide
            .with(this)
            .applyDefaultRequestOptions(
                RequestOptions()
                    .centerCrop()
                    .dontAnimate()
                    .dontTransform()
            )
            .load(item.imageURL)
            .into(binding.eventImage)
        // The description is HTML shown in a WebView, so these settings must be applied before the
        // content is loaded.
        binding.eventCalendarDetailsDescription.settings.javaScriptEnabled = true
        binding.eventCalendarDetailsDescription.settings.useWideViewPort = true

        // Nothing is loaded when description is null; the HTML loads with no base URL and
        // about:blank as the history URL.
        item.description?.let {
            Log.d("TAG", "QNB setViews:description $it")
            binding.eventCalendarDetailsDescription.loadDataWithBaseURL(null,it,"text/html", "UTF-8", "about:blank")
        }

    }

    /**
     * Each observer uses viewLifecycleOwner, so it is removed when the view is destroyed and added
     * again when the view is rebuilt.
     */
    private fun setObservers() {

        // ADD_SEAT, DECREASE_SEAT and SUBMIT need no work in the fragment; their effects arrive
        // through changedBookedSeats and response.
        viewModel.actions.observe(viewLifecycleOwner,EventObserver(object :EventObserver.EventUnhandledContent<EventPreviewActions>{
            override fun onEventUnhandledContent(event: EventPreviewActions) {
                when(event){
                    EventPreviewActions.CANCEL_CLICKED -> {
                        findNavController().navigate(R.id.cancelEventCalendarBookReasonFragment)
                    }
                    EventPreviewActions.CLOSE -> {
                        findNavController().popBackStack()
                    }
                    EventPreviewActions.EMPTY_SEATS -> {
                        showSnack(getString(R.string.increase_seats_number))
                    }
                    EventPreviewActions.ADD_SEAT,
                    EventPreviewActions.DECREASE_SEAT,
                    EventPreviewActions.SUBMIT -> {
                    }
                }
            }
        }))



        viewModel.changedBookedSeats.observe(viewLifecycleOwner,EventObserver(object :EventObserver.EventUnhandledContent<Int>{
            override fun onEventUnhandledContent(event: Int) {
                // Shows the new seat count the view model sends after each change.
                binding.eventCalendarDetailsBookSeatBookingButtonsValueButton.text=event.toString()
            }
        }))

        viewModel.response.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<EventCalendarBookingResponse>> {
            override fun onEventUnhandledContent(event: Resource<EventCalendarBookingResponse>) {
                // The progress bar is hidden first, so every state except Loading leaves it
                // hidden.
                showProgressBar(binding.eventDetailsProgressBar, false)
                when(event){

                    is Resource.Success -> {
                        // A booking that succeeds closes this screen.
                        findNavController().popBackStack()
                    }
                    is Resource.DataError -> {
                        // If the error has no message, the text "Null Message" is shown.
                        showSnack((event.response as ErrorManager).message ?: "Null Message")
                    }
                    is Resource.Exception -> {
                        showSnack(event.response.toString())
                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.eventDetailsProgressBar, true)
                    }
                }
            }
        }))

        // Follows the same pattern as the booking response, but for the cancellation request.
        viewModel.cancelEventCalendarBooking.observe(viewLifecycleOwner, EventObserver(object : EventObserver.EventUnhandledContent<Resource<CancelEventBooking>> {
            override fun onEventUnhandledContent(event: Resource<CancelEventBooking>) {
                showProgressBar(binding.eventDetailsProgressBar, false)
                when(event){
                    is Resource.Success -> {
                        findNavController().popBackStack()
                    }
                    is Resource.DataError -> {
                        showSnack((event.response as ErrorManager).message ?: "Null Message")
                    }
                    is Resource.Exception -> {
                        showSnack(event.response.toString())
                    }
                    is Resource.Loading -> {
                        showProgressBar(binding.eventDetailsProgressBar, true)
                    }
                }
            }
        }))
        // Reason returned from the cancel-reason screen triggers the cancellation
        findNavController().currentBackStackEntry?.savedStateHandle?.getLiveData<String>("reasonCancel")?.observe(viewLifecycleOwner) {
            // Clearing the value below sends null to this observer, and that null is ignored here.
            if (it == null) return@observe
            // LiveData gives its last value to new observers, so without this reset a rebuilt view
            // would cancel the booking again.
            findNavController().currentBackStackEntry?.savedStateHandle?.set<String>("reasonCancel", null)
            // The reason is stored on the item first, then the cancellation is started through the
            // view model.
            item.reasonCancel = it
            viewModel.cancelRequest()
        }

        binding.eventCalendarDetailsTicketButton.setOnClickListener {
            downloadItem()
        }
    }

    /**
     * Held so onStop can cancel the request and so the failure callback can tell whether the
     * screen is still active.
     */
    private var downloadTicketRequest:Call<ResponseBody>?=null
    private fun downloadItem() {
        showProgressBar(binding.eventDetailsProgressBar, true)

        val productsService =
            ServiceGenerator().createService(IAuthService::class.java)

        // A null eventCalendarId leaves the request null, so no call is made.
        downloadTicketRequest= item.eventCalendarId?.let { productsService.downloadEventTicket(it) }

        downloadTicketRequest?.enqueue(object : Callback<ResponseBody> {
            override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
                showProgressBar(binding.eventDetailsProgressBar, false)
                // onStop sets the field to null after cancelling, so a failure caused by that
                // cancel shows no toast.
                if(downloadTicketRequest!=null) {
                    Toast.makeText(requireContext(), "NOL ${t.message}", Toast.LENGTH_SHORT).show()
                }
            }

            override fun onResponse(
                call: Call<ResponseBody>,
                response: Response<ResponseBody>
            ) {
                showProgressBar(binding.eventDetailsProgressBar, false)
                // Retrofit gives a null body for responses that are not 2xx, so a 404 shows
                // "Failed to download: 404".
                response.body()?.let { responseBody ->
                    writeResponseBodyToDisk(responseBody,item.title + " " + item.eventDateTimeString).let {
                        // The saved file's path and name are passed to the PDF viewer under the
                        // key "FILE".
                        findNavController().navigate(R.id.myPdfFragment, bundleOf("FILE" to FileModel(it.path, it.name)))
                    }
                } ?: Toast.makeText(requireContext(), "Failed to download: ${response.code()}", Toast.LENGTH_LONG).show()
            }
        })
    }

    /**
     * Writes to the app's own external Documents folder; apply returns the File once the body has
     * been written.
     */
    private fun writeResponseBodyToDisk(body: ResponseBody,fileName:String): File =
        File(requireContext().getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS),  "$fileName.pdf").apply {
            FileUtils.writeResponseBodyToDisk(body, path)
        }

    override fun onStop() {
        // cancel is only called on a request that has already been enqueued; the field is cleared
        // in every case.
        if (downloadTicketRequest?.isExecuted == true) downloadTicketRequest?.cancel()
        downloadTicketRequest = null
        super.onStop()
    }
}
