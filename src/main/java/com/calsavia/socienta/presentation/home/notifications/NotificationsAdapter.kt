/*
 * Displays a list of notifications in a RecyclerView, turning each notification's title key and
 * optional request type key into a localized headline and an icon bitmap. ListAdapter holds the
 * list and uses CommunityDiffCallBacks to work out updates. onCreateViewHolder inflates a
 * data-bound row, and onBindViewHolder passes the item at a position to MyViewHolder.bind. bind
 * first copies the title key into the item's type field, then builds the headline and asks
 * getIconFromNotification for the icon, which reads that type field together with requestType.
 * Taps go from each row view through MyViewHolder.onClick to the CommunityItemListener given to
 * setListener, which must be set before the first tap.
 */
package com.calsavia.socienta.presentation.home.notifications

import android.graphics.Bitmap
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.Socienta
import com.calsavia.socienta.databinding.NotificationItemBinding
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.LostAndFoundType
import com.calsavia.socienta.model.Notifications
import com.calsavia.socienta.model.RequestType
import javax.inject.Inject

/**
 * The annotation marks the class for the New Relic agent, matching the
 * BitmapFactoryInstrumentation calls below. The injected constructor takes no arguments, so rows
 * come only from the list ListAdapter holds, which is replaced through its submitList.
 */
@Instrumented
class NotificationsAdapter @Inject constructor() : ListAdapter<Notifications, NotificationsAdapter.MyViewHolder>(CommunityDiffCallBacks()) {


    private var list = arrayListOf<Notifications>()
    /**
     * Set only by setListener; onClick reads it, so a tap before setListener has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var listener: CommunityItemListener
    /**
     * Declared inner so onClick can call the adapter's getItem and read its listener field. A
     * holder is created once per inflated row and then rebound to other positions as RecyclerView
     * recycles it.
     */
    inner class MyViewHolder(private val binding: NotificationItemBinding) :
        RecyclerView.ViewHolder(binding.root), View.OnClickListener {

        /**
         * Fills one row from item. The copy of title into type must come before
         * getIconFromNotification, because that lookup switches on type, so the icon's second key
         * is really the title key.
         */
        fun bind(item: Notifications) {
            // Writes into the Notifications object held in the adapter's list, so after the first
            // bind, type holds the title value for anything that reads it later, including the
            // click listener.
            item.type = item.title
            // Hands the whole item to the row layout's data binding; the headline text and icon
            // below are written straight to the views instead.
            binding.notification = item
            // The check is exact and case-sensitive, so only the status string "opened" sets the
            // fixed background color; no other status changes the border's background in this
            // method.
            if (item.status == "opened"){
                binding.notificationsBorder.setBackgroundColor(Color.parseColor("#F9F7F8"))
            }
            // Picks the headline from the title key. The four request lifecycle keys join a
            // request-type name with a fixed phrase when requestType is present, and fall back to
            // a generic string when it is null. Every other known key maps to one fixed string,
            // and an unknown key shows the app name.
            val title: String = when (item.title){
                "new_request" -> {
                    // Example: title "new_request" with requestType "visitor" gives the new_w
                    // string, a space, then the visitor_pass string. With requestType null it
                    // gives the new_request string alone.
                    if (item.requestType != null) itemView.context.getString(R.string.new_w) + " " + item.requestType!!.getTitleFromType()
                    else itemView.context.getString(R.string.new_request)
                }
                "request_approved" -> {
                    // Here the type name comes first: requestType "booking" gives the
                    // facility_booking_req1 string, a space, then the was_approved string.
                    if (item.requestType != null) item.requestType!!.getTitleFromType() + " " + itemView.context.getString(R.string.was_approved)
                    else itemView.context.getString(R.string.request_approved)
                }
                "request_declined" -> {
                    // Same word order as the approved case. An unmapped requestType such as
                    // "parking" passes through getTitleFromType unchanged, giving "parking"
                    // followed by the was_declined string.
                    if (item.requestType != null) item.requestType!!.getTitleFromType() + " " + itemView.context.getString(R.string.was_declined)
                    else itemView.context.getString(R.string.request_declined)
                }
                "change" -> {
                    // The fixed phrase leads and the type name follows, the reverse of the
                    // approved and declined cases.
                    if (item.requestType != null) itemView.context.getString(R.string.your_request_was_transformed_to) + " " + item.requestType!!.getTitleFromType()
                    else itemView.context.getString(R.string.change)
                }

                "payment_schedule_ready" -> {
                    // Payment keys ignore requestType for the text. Their icon is also forced by
                    // the final check in getIconFromNotification, whatever requestType holds.
                    itemView.context.getString(R.string.payment_schedule_ready)
                }
                "payment_reminder" -> {
                    itemView.context.getString(R.string.payment_reminder)
                }
                "document_approved" -> {
                        itemView.context.getString(R.string.document_approved)
                }
                "document_rejected" -> {
                    itemView.context.getString(R.string.document_rejected)
                }
                "comment" -> {
                        // A comment notification gets the same headline whatever its request type.
                        // Only the icon could vary, and every request-type branch of the icon
                        // lookup maps "comment" to the same drawable.
                        itemView.context.getString(R.string.new_comment)
                }
                "lostFound_approved" -> {
                    // Only the approved and closed lost-and-found keys get headlines here.
                    // "lostFound_new" and "lostFound_declined", which the icon lookup recognises,
                    // fall through to the app name.
                    itemView.context.getString(R.string.lost_found_was_approved)
                }
                "lostFound_closed" -> {
                    itemView.context.getString(R.string.lost_found_was_closed)
                }
                else -> {
                    // Covers any unrecognised title key, and a null title if the property allows
                    // one, since a when on a null subject reaches else.
                    itemView.context.getString(R.string.app_name)
                }
            }

            // Runs after type was set above, so the lookup's type checks see the title key. The
            // result may be null, because decodeResource returns null when a resource cannot be
            // decoded into a bitmap.
            val bitmap = getIconFromNotification(item)
            binding.notificationItemIcon.setImageBitmap(bitmap)
            binding.notificationTitle.text = title
            // Applies the pending data-binding updates now instead of on the next frame, so a
            // recycled row does not briefly show the previous item's bound values.
            binding.executePendingBindings()
        }

        // Maps a request type key to its localized display name; unknown keys are returned unchanged.
        private fun String.getTitleFromType(): String {
            // Names are looked up through the application-wide Socienta.context, not the row's
            // context. Keys match exactly and case-sensitively: "moveIn" maps, but "movein" falls
            // to else and is shown as typed.
            return when (this) {
                "moveIn" -> {
                    Socienta.context.getString(R.string.move_in_req1)
                }
                "moveOut" -> {
                    Socienta.context.getString(R.string.move_out_req1)
                }
                "landlord" -> {
                    Socienta.context.getString(R.string.become_a_landlord)
                }
                "tenant" -> {
                    Socienta.context.getString(R.string.become_a_tenant)
                }
                "visitor" -> {
                    Socienta.context.getString(R.string.visitor_pass)
                }
                "viewing" -> {
                    Socienta.context.getString(R.string.unit_viewing)
                }
                "booking" -> {
                    Socienta.context.getString(R.string.facility_booking_req1)
                }
                "maintenance" -> {
                    Socienta.context.getString(R.string.maintenace_request_w)
                }
                "general" -> {
                    Socienta.context.getString(R.string.general_request_w)
                }
                "accessCard" -> {
                    Socienta.context.getString(R.string.access_card)
                }
                "barrierRemote" -> {
                    Socienta.context.getString(R.string.remote_barrier_req1)
                }
                "workPermit" -> {
                    Socienta.context.getString(R.string.work_permit_req1)
                }
                "lost_found" -> {
                    Socienta.context.getString(R.string.lost_and_found)
                }
                "proofOfPayment" -> {
                    Socienta.context.getString(R.string.proof_payment)
                }
                else -> {
                    // Returning the receiver keeps unknown request keys visible as raw text in the
                    // headline instead of leaving a gap.
                    this
                }
            }
        }

        init {
            // Registered once when the holder is built. Because the holder is later reused for
            // other items, onClick looks up the item at tap time instead of keeping the one passed
            // to bind.
            itemView.setOnClickListener(this)
        }

        /**
         * p0 is the tapped row view and is not read; the item comes from the adapter's current
         * list.
         */
        override fun onClick(p0: View?) {
            // Read at click time, so it reflects moves and removals applied since this row was
            // last bound.
            val position = adapterPosition
            val notification = getItem(position)
            // The callback gets both the item object from the list, with type already overwritten
            // by bind, and its position at the moment of the tap.
            listener.onCommunityClicked((notification), position)
        }
    }

    /**
     * Tells ListAdapter how to compare an old and a new list: rows are paired by id, and a paired
     * row is rebound only when the contents check reports a difference.
     */
    class CommunityDiffCallBacks : DiffUtil.ItemCallback<Notifications>() {
        override fun areItemsTheSame(oldItem: Notifications, newItem: Notifications): Boolean {
            // Identity is the id alone. A notification whose other fields change but whose id
            // stays the same is treated as an update to the same row, not as a removal plus an
            // insertion.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Notifications, newItem: Notifications): Boolean {
            // Returning false makes ListAdapter rebind the row through onBindViewHolder; the
            // result rests entirely on how Notifications defines equals.
            return newItem == oldItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        // attachToParent is false because RecyclerView attaches the row view itself. Passing
        // parent still lets the root's layout parameters be resolved against it.
        val binding = NotificationItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return MyViewHolder(binding)
    }

    /**
     * Calling it again replaces the listener for every row at once, since each holder reads the
     * field only when tapped.
     */
    fun setListener(listener: CommunityItemListener) {
        this.listener = listener
    }

    interface CommunityItemListener {
        /**
         * position is the adapter position at the moment of the tap, not the position the row had
         * when it was bound.
         */
        fun onCommunityClicked(item: Notifications, position: Int)
    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // getItem reads from the list ListAdapter currently holds; RecyclerView only binds
        // positions from 0 up to itemCount minus one.
        val item = getItem(position)
        holder.bind(item)
    }

    // Picks the icon by request type and notification type; payment notifications always use the lease icon.
    private fun getIconFromNotification(it: Notifications): Bitmap? {
        // Default bitmap, replaced by each branch that assigns below. A call decodes this one
        // first, then possibly a branch bitmap and then the payment icon, so up to three decodes
        // run on every bind.
        var bitmap: Bitmap? = BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
        // requestType is compared against typeName values from both RequestType and
        // LostAndFoundType, so the two enums share one key space. Inside each branch, type holds
        // the title key copied in bind.
        when (it.requestType) {
            RequestType.MOVE_IN.typeName -> {
                // For move-in, "change" shares the approved icon, while most other request types
                // pair "change" with the submitted icon. Example: a MOVE_IN requestType with title
                // "request_declined" gives move_in_declined_notification_png.
                bitmap = when (it.type) {
                    "request_approved","change" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.move_in_approved_notification_png)
                    }
                    "new_request" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.move_in_submitted_notification_png)
                    }
                    "request_declined" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.move_in_declined_notification_png)
                    }
                    "document_approved" -> {
                        // The document approval, document rejection and comment icons are the same
                        // drawables in every request-type branch; only the approved, submitted and
                        // declined icons vary by type.
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.approval_document_png)
                    }
                    "document_rejected" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.declined_document_png)
                    }
                    "comment" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.comment_notification_png)
                    }
                    else -> {
                        // Unlisted titles land here, including "payment_reminder" and
                        // "payment_schedule_ready"; the two payment keys are replaced by the final
                        // check.
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
                    }
                }
            }
            RequestType.MOVE_OUT.typeName -> {
                // Same mapping as move-in, using move-out drawables; "change" again shares the
                // approved icon.
                bitmap = when (it.type) {
                    "request_approved","change" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.move_out_approved_notification_png)
                    }
                    "new_request" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.move_out_submitted_notification_png)
                    }
                    "request_declined" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.move_out_declined_notification_png)
                    }
                    "document_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.approval_document_png)
                    }
                    "document_rejected" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.declined_document_png)
                    }
                    "comment" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.comment_notification_png)
                    }
                    else -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
                    }
                }
            }
            RequestType.ACCESS_CARD.typeName -> {
                // For access cards, the submitted and changed states use the plain access_card
                // drawable rather than a dedicated submitted notification image.
                bitmap = when (it.type) {
                    "request_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.access_card_approved_notification_png)
                    }
                    "change", "new_request" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.access_card)
                    }
                    "request_declined" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.access_card_declined_notification_png)
                    }
                    "document_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.approval_document_png)
                    }
                    "document_rejected" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.declined_document_png)
                    }
                    "comment" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.comment_notification_png)
                    }
                    else -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
                    }
                }
            }
            RequestType.REMOTE_BARRIER.typeName -> {
                bitmap = when (it.type) {
                    "request_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.barrier_remote_approved_notification_png)
                    }
                    "change", "new_request" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.barrier_remote_submitted_notification_png)
                    }
                    "request_declined" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.barrier_remote_declined_notification_png)
                    }
                    "document_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.approval_document_png)
                    }
                    "document_rejected" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.declined_document_png)
                    }
                    "comment" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.comment_notification_png)
                    }
                    else -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
                    }
                }
            }
            RequestType.WORK_PERMIT.typeName -> {
                bitmap = when (it.type) {
                    "request_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.work_permit_approved_notification_png)
                    }
                    "change", "new_request" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.work_permit_submitted_notification_png)
                    }
                    "request_declined" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.work_permit_declined_notification_png)
                    }
                    "document_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.approval_document_png)
                    }
                    "document_rejected" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.declined_document_png)
                    }
                    "comment" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.comment_notification_png)
                    }
                    else -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
                    }
                }
            }
            RequestType.BECOME_LANDLORD.typeName -> {
                // Landlord requests reuse the move-in drawables, but here "change" shares the
                // submitted icon. So title "change" shows move_in_submitted here but
                // move_in_approved under MOVE_IN.
                bitmap = when (it.type) {
                    "request_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.move_in_approved_notification_png)
                    }
                    "change", "new_request" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.move_in_submitted_notification_png)
                    }
                    "request_declined" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.move_in_declined_notification_png)
                    }
                    "document_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.approval_document_png)
                    }
                    "document_rejected" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.declined_document_png)
                    }
                    "comment" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.comment_notification_png)
                    }
                    else -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
                    }
                }
            }
            RequestType.BECOME_TENANT.typeName -> {
                // Tenant requests use exactly the same mapping as landlord requests.
                bitmap = when (it.type) {
                    "request_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.move_in_approved_notification_png)
                    }
                    "change", "new_request" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.move_in_submitted_notification_png)
                    }
                    "request_declined" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.move_in_declined_notification_png)
                    }
                    "document_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.approval_document_png)
                    }
                    "document_rejected" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.declined_document_png)
                    }
                    "comment" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.comment_notification_png)
                    }
                    else -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
                    }
                }
            }
            RequestType.GENERAL_REQUEST.typeName -> {
                // The general, maintenance, facility booking, unit viewing and visitor branches
                // follow one pattern: approved, submitted-or-changed and declined each get that
                // request type's own drawable.
                bitmap = when (it.type) {
                    "request_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.general_request_approved_notification_png)
                    }
                    "change", "new_request" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.general_request_submitted_notification_png)
                    }
                    "request_declined" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.general_request_declined_notification_png)
                    }
                    "document_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.approval_document_png)
                    }
                    "document_rejected" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.declined_document_png)
                    }
                    "comment" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.comment_notification_png)
                    }
                    else -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
                    }
                }
            }
            RequestType.MAINTENANCE_REQUEST.typeName -> {
                bitmap = when (it.type) {
                    "request_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.maintenance_approved_notification_png)
                    }
                    "change", "new_request" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.maintenance_submitted_notification_png)
                    }
                    "request_declined" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.maintenance_declined_notification_png)
                    }
                    "document_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.approval_document_png)
                    }
                    "document_rejected" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.declined_document_png)
                    }
                    "comment" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.comment_notification_png)
                    }
                    else -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
                    }
                }
            }
            RequestType.FACILITY_BOOKING.typeName -> {
                bitmap = when (it.type) {
                    "request_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.facility_bokking_approved_notification_png)
                    }
                    "change", "new_request" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.facility_bokking_submitted_notification_png)
                    }
                    "request_declined" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.facility_bokking_declined_notification_png)
                    }
                    "document_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.approval_document_png)
                    }
                    "document_rejected" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.declined_document_png)
                    }
                    "comment" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.comment_notification_png)
                    }
                    else -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
                    }
                }
            }
            RequestType.VIEW_UNIT.typeName -> {
                bitmap = when (it.type) {
                    "request_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.unit_viewing_approved_notification_png)
                    }
                    "change", "new_request" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.unit_viewing_submitted_notification_png)
                    }
                    "request_declined" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.unit_viewing_declined_notification_png)
                    }
                    "document_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.approval_document_png)
                    }
                    "document_rejected" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.declined_document_png)
                    }
                    "comment" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.comment_notification_png)
                    }
                    else -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
                    }
                }
            }
            RequestType.VISITOR.typeName -> {
                bitmap = when (it.type) {
                    "request_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.visitor_pass_approved_notification_png)
                    }
                    "change", "new_request" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.visitor_pass_submitted_notification_png)
                    }
                    "request_declined" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.visitor_pass_declined_notification_png)
                    }
                    "document_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.approval_document_png)
                    }
                    "document_rejected" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.declined_document_png)
                    }
                    "comment" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.comment_notification_png)
                    }
                    else -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
                    }
                }
            }
            RequestType.PROOF_OF_PAYMENT.typeName -> {
                // Proof of payment has no status drawables. The four lifecycle keys and any
                // unlisted title all give white_logo, so only the document and comment titles
                // change its icon.
                bitmap = when (it.type) {
                    "request_approved", "change", "new_request", "request_declined" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.white_logo)
                    }
                    "document_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.approval_document_png)
                    }
                    "document_rejected" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.declined_document_png)
                    }
                    "comment" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.comment_notification_png)
                    }
                    else -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.white_logo)
                    }
                }
            }
            LostAndFoundType.LOST.typeName -> {
                // Lost-and-found branches switch on lostFound_* keys. "lostFound_closed", which
                // bind gives a headline, is not listed and reaches else. For LOST, every status
                // key gives the logo, the same as else, so only the document and comment titles
                // differ.
                bitmap = when (it.type) {
                    "change", "lostFound_new", "lostFound_declined", "lostFound_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
                    }
                    "document_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.approval_document_png)
                    }
                    "document_rejected" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.declined_document_png)
                    }
                    "comment" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.comment_notification_png)
                    }
                    else -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
                    }
                }
            }
            LostAndFoundType.FOUND.typeName -> {
                // FOUND differs from LOST only in its status keys, which use ic_lost_found instead
                // of the logo; "lostFound_closed" still reaches else and gets the logo.
                bitmap = when (it.type) {
                    "change", "lostFound_new", "lostFound_declined", "lostFound_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.ic_lost_found)
                    }
                    "document_approved" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.approval_document_png)
                    }
                    "document_rejected" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.declined_document_png)
                    }
                    "comment" -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.comment_notification_png)
                    }
                    else -> {
                        BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.logo)
                    }
                }
            }
            else -> {
                BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.white_logo)
            }
        }

        // Runs after the request-type switch and overrides its result for the two payment title
        // keys. Example: a MOVE_IN requestType with title "payment_reminder" first reaches
        // MOVE_IN's else and decodes the logo, then returns lease_approved instead.
        when (it.type) {
            "payment_schedule_ready", "payment_reminder" -> {
               return BitmapFactoryInstrumentation.decodeResource(Socienta.context.resources, R.drawable.lease_approved)
            }
            else -> {
                // Every other title returns the bitmap chosen above, which may be null if its
                // resource could not be decoded.
                return bitmap
            }
        }
    }
}
