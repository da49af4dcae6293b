/*
 * Receives Firebase Cloud Messaging callbacks and turns incoming messages into system
 * notifications that reopen the app through SplashActivity. onMessageReceived raises the app-wide
 * notification count in Socienta. It then passes any message that has a notification payload or a
 * "Type" data key to handleNotification. handleNotification builds the launch intent, makes sure
 * the channel exists, picks a large icon with setLargeIconUponType, and posts the notification
 * only when POST_NOTIFICATIONS is granted. onNewToken stores the new token in Socienta.fcm and
 * registers it with the backend through a DataRepository that uses the injected LocalRepository.
 * The companion counter NOTIFICATION_ID is shared by every instance in the process and supplies
 * both the PendingIntent request code and the notification id.
 */
package com.calsavia.socienta.services

import android.Manifest
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.newrelic.agent.android.instrumentation.Instrumented
import com.calsavia.socienta.Socienta
import com.calsavia.socienta.data.local.repository.LocalRepository
import com.calsavia.socienta.data.remote.controller.ServiceGenerator
import com.calsavia.socienta.data.remote.requests.PostFCMRequest
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.data.repository.RemoteRepository
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.Event
import com.calsavia.socienta.model.LostAndFoundType
import com.calsavia.socienta.model.NewRequestType
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.presentation.splash.SplashActivity
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.runBlocking

/**
 * Hilt generates Hilt_MyFirebaseMessagingService from this annotation, and the class must extend
 * it so that localRepository is injected when the service is created, before any messaging
 * callback runs.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
@Instrumented
class MyFirebaseMessagingService : Hilt_MyFirebaseMessagingService() {

    /**
     * These values live for the whole process and are shared by all instances of the service;
     * after the process restarts they begin again at 0 and true.
     */
    companion object {
        /**
         * Holds the id of the last posted notification, or 0 before the first one.
         * handleNotification reads it as the PendingIntent request code and then pre-increments it
         * for notify. The first shown message therefore uses request code 0 and notification id 1,
         * and the second uses 1 and 2.
         */
        private var NOTIFICATION_ID = 0
        /**
         * Nothing in this class changes this value, so every posted notification is marked as the
         * summary of the "SOCIENTA" group.
         */
        private var IS_GROUP_SAMMERY = true
    }

    /**
     * Injected by the generated base class; only onNewToken reads it, and reading a lateinit
     * property before it is set throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var localRepository: LocalRepository

    /**
     * Set only inside createNotificationChannel on API 26 and above; on older versions it stays
     * null and the ?. call there is skipped.
     */
    private var notificationManager: NotificationManager? = null

    /**
     * Runs during construction, before Hilt injection, so localRepository cannot be used here.
     */
    init {
        Log.d("TAG", "MyFirebaseMessagingService: ")
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        Log.d("TAG", "onMessageReceived: ${remoteMessage.data}")
        // Reads the count held in the current Event and uses 0 when nothing has been posted yet;
        // for example, a stored 4 becomes 5 and is posted as a new Event.
        var notificationsCount = Socienta.notificationsCount.value?.peekContent() ?: 0
        notificationsCount += 1
        // postValue delivers the value to the main thread later, because this callback does not
        // run on it; observers see the new count asynchronously.
        Socienta.notificationsCount.postValue(Event(notificationsCount))

        /* Check if message contains a notification payload. */
        if (remoteMessage.notification != null) {
            handleNotification(remoteMessage)
        } else if (remoteMessage.data.isNotEmpty() && remoteMessage.data.containsKey("Type")) {
            // A data-only message is shown only when it has the key "Type" with a capital T,
            // because map keys are case-sensitive; the lowercase "type" that setLargeIconUponType
            // reads does not count. A data-only message without "Type" is still counted above but
            // produces no notification.
            handleNotification(remoteMessage)
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.d("TAG", "onNewToken")
        // Stored in Socienta.fcm first, so the request below and any other reader of Socienta.fcm
        // use the same token.
        Socienta.fcm = token
        // runBlocking holds this callback's thread until registerFCM returns, so registration
        // finishes before onNewToken returns; any exception thrown inside the block passes out of
        // this callback.
        runBlocking {
            // Each token change builds a new DataRepository with its own RemoteRepository,
            // ServiceGenerator and Gson; only the LocalRepository is the injected instance.
            DataRepository(RemoteRepository(ServiceGenerator(), Gson()), localRepository).registerFCM(PostFCMRequest(Socienta.fcm))
        }
    }

    private fun handleNotification(message: RemoteMessage) {
        // This intent is what the notification launches when tapped; SplashActivity receives all
        // of the extras set below.
        val action = Intent(this@MyFirebaseMessagingService, SplashActivity::class.java)
        action.action = Intent.ACTION_MAIN
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from outside an activity context.
        // Combined with FLAG_ACTIVITY_CLEAR_TASK, it removes the existing task, so SplashActivity
        // starts as the new root.
        action.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        // This is put before the loop, so a data entry whose key is also "has_action" would
        // overwrite this marker.
        action.putExtra("has_action", "notification")

        // Copies each data entry as a String extra. For example, data {"Type": "x", "id": "7"}
        // adds the extras Type and id next to has_action.
        for ((key, value) in message.data) {
            action.putExtra(key, value)
        }
        // "Type" was already copied by the loop, so re-putting it keeps the same value. When the
        // data has no userId, a null userId extra is still added.
        if (message.data.isNotEmpty() && message.data.containsKey("Type")) {
            action.putExtra("Type", message.data["Type"])
            action.putExtra("userId", message.data["userId"])
        }

        Log.d("NotificationClick", "Intent: $action")

        Log.d("TAG", "MMM handleNotification: getData ${message.data}")
        Log.d("TAG", "MMM handleNotification: getNotification ${message.notification?.title}")
        Log.d("TAG", "MMM handleNotification: getNotification ${message.notification?.body}")

        // The request code is NOTIFICATION_ID before it is incremented. FLAG_UPDATE_CURRENT
        // replaces the extras of an existing PendingIntent that has the same request code and a
        // matching intent. Because the counter only advances once a notification is posted, a
        // message dropped at the permission check leaves the next message reusing the same code.
        // FLAG_IMMUTABLE states the mutability that API 31 and above require.
        val actionIntent: PendingIntent =
            PendingIntent.getActivity(
                this@MyFirebaseMessagingService, NOTIFICATION_ID,
                action, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )


        // Used by setSound below; on API 26 and above the channel's own sound settings apply
        // instead of the builder's.
        val defaultSoundUri: Uri? = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        // Called on every message. Creating a channel whose id already exists adds no duplicate
        // and only updates its name and description.
        createNotificationChannel()
        // The channel id must match the one used in createNotificationChannel; both read
        // R.string.default_notification_channel_id.
        val notificationBuilder =
            NotificationCompat.Builder(this, getString(R.string.default_notification_channel_id))

        // Title and body come from the data map, falling back to the notification payload's title
        // and body when the data map does not carry them.
        val title: String? = message.data["title"] ?: message.notification?.title
        val body: String? = message.data["body"] ?: message.notification?.body

        // Decodes a fresh bitmap for every message; see setLargeIconUponType for how the two type
        // keys pick it.
        val icon = setLargeIconUponType(message)

        // The small status-bar icon is always the logo, whatever the message type.
        notificationBuilder.setSmallIcon(R.drawable.logo)
        notificationBuilder.setLargeIcon(icon)
        notificationBuilder.setContentText(body)
        notificationBuilder.setContentTitle(title)
        notificationBuilder.setAutoCancel(true)
        // The accent color comes from the colorPrimary resource in the com.payfort.fortpaymentsdk
        // R class, not from this app's R.
        notificationBuilder.color =
            ContextCompat.getColor(applicationContext, com.payfort.fortpaymentsdk.R.color.colorPrimary)
        // All notifications share one group key; with IS_GROUP_SAMMERY true, each one is also
        // posted as that group's summary.
        notificationBuilder.setGroup("SOCIENTA")
        notificationBuilder.setGroupSummary(IS_GROUP_SAMMERY)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_SOUND)
        // The priority only affects versions below API 26; from API 26 the channel's
        // IMPORTANCE_DEFAULT decides how intrusive the notification is.
        notificationBuilder.priority = NotificationCompat.PRIORITY_HIGH
        notificationBuilder.setStyle(NotificationCompat.BigTextStyle())
        notificationBuilder.setContentIntent(actionIntent)

        // The check comes after the builder is fully configured. When permission is missing, the
        // method returns, nothing is shown, and neither NOTIFICATION_ID nor
        // Socienta.NOTIFICATION_ID changes, although the count in onMessageReceived has already
        // risen.
        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.POST_NOTIFICATIONS
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            return
        }
        // Pre-increment gives each posted notification a new id within the process. After a
        // restart the ids begin at 1 again, and posting with an id that is still on screen
        // replaces that notification.
        NotificationManagerCompat.from(this)
            .notify(++NOTIFICATION_ID, notificationBuilder.build())

        // Copies the id just used for notify into Socienta.NOTIFICATION_ID, so it always shows the
        // most recently posted notification.
        Socienta.NOTIFICATION_ID = NOTIFICATION_ID
    }

    /**
     * Channels exist only from API 26, so below that this method does nothing and the builder's
     * channel id is ignored.
     */
    private fun createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val name = getString(R.string.channel_name)
            val description = getString(R.string.channel_description)
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel =
                NotificationChannel(getString(R.string.default_notification_channel_id), name, importance)
            channel.description = description
            // The manager is looked up again on each call and kept in the field, which nothing
            // else in this class reads.
            notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }

    // Picks the large icon from the request type and the notification type
    private fun setLargeIconUponType(message: RemoteMessage) : Bitmap {
        // Starts from the logo, which stays in place when requestType is missing or matches none
        // of the branches below; the outer else only evaluates a bitmap that is not assigned.
        var icon = BitmapFactory.decodeResource(resources, R.drawable.logo)
        // The outer when switches on data["requestType"] and each inner when switches on
        // data["type"]. Kotlin takes the first branch whose value is equal, so if two typeName
        // values were the same string, only the earlier branch could run.
        when (message.data["requestType"]) {
            // For example, when requestType equals RequestType.MOVE_IN.typeName and type is
            // "change", the icon is move_in_approved_notification_png, the same one
            // "request_approved" gets; an unknown type gives the logo.
            RequestType.MOVE_IN.typeName -> {
                icon = when (message.data["type"]){
                    "request_approved" -> BitmapFactory.decodeResource(resources, R.drawable.move_in_approved_notification_png)
                    "change" ->  BitmapFactory.decodeResource(resources, R.drawable.move_in_approved_notification_png)
                    "document_approved" -> BitmapFactory.decodeResource(resources, R.drawable.approval_document_png)
                    "new_request" -> BitmapFactory.decodeResource(resources, R.drawable.move_in_submitted_notification_png)
                    "comment" -> BitmapFactory.decodeResource(resources, R.drawable.comment_notification_png)
                    "request_declined" -> BitmapFactory.decodeResource(resources, R.drawable.move_in_declined_notification_png)
                    "document_rejected" -> BitmapFactory.decodeResource(resources, R.drawable.declined_document_png)
                    else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                }
            }
            // MOVE_OUT follows the MOVE_IN layout with move-out drawables, including "change"
            // sharing the approved icon.
            RequestType.MOVE_OUT.typeName -> {
                icon = when (message.data["type"]){
                    "request_approved" -> BitmapFactory.decodeResource(resources, R.drawable.move_out_approved_notification_png)
                    "change" ->  BitmapFactory.decodeResource(resources, R.drawable.move_out_approved_notification_png)
                    "document_approved" -> BitmapFactory.decodeResource(resources, R.drawable.approval_document_png)
                    "new_request" -> BitmapFactory.decodeResource(resources, R.drawable.move_out_submitted_notification_png)
                    "comment" -> BitmapFactory.decodeResource(resources, R.drawable.comment_notification_png)
                    "request_declined" -> BitmapFactory.decodeResource(resources, R.drawable.move_out_declined_notification_png)
                    "document_rejected" -> BitmapFactory.decodeResource(resources, R.drawable.declined_document_png)
                    else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                }
            }
            // Here "change" and "new_request" both use the access_card drawable instead of
            // separate notification images.
            RequestType.ACCESS_CARD.typeName -> {
                icon = when (message.data["type"]){
                    "request_approved" -> BitmapFactory.decodeResource(resources, R.drawable.access_card_approved_notification_png)
                    "change" -> BitmapFactory.decodeResource(resources, R.drawable.access_card)
                    "document_approved" -> BitmapFactory.decodeResource(resources, R.drawable.approval_document_png)
                    "new_request" -> BitmapFactory.decodeResource(resources, R.drawable.access_card)
                    "comment" -> BitmapFactory.decodeResource(resources, R.drawable.comment_notification_png)
                    "request_declined" -> BitmapFactory.decodeResource(resources, R.drawable.access_card_declined_notification_png)
                    "document_rejected" -> BitmapFactory.decodeResource(resources, R.drawable.declined_document_png)
                    else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                }
            }
            // From this branch on, "change" shares the submitted icon with "new_request" rather
            // than the approved one.
            RequestType.REMOTE_BARRIER.typeName -> {
                icon = when (message.data["type"]){
                    "request_approved" -> BitmapFactory.decodeResource(resources, R.drawable.barrier_remote_approved_notification_png)
                    "change" -> BitmapFactory.decodeResource(resources, R.drawable.barrier_remote_submitted_notification_png)
                    "document_approved" -> BitmapFactory.decodeResource(resources, R.drawable.approval_document_png)
                    "new_request" -> BitmapFactory.decodeResource(resources, R.drawable.barrier_remote_submitted_notification_png)
                    "comment" -> BitmapFactory.decodeResource(resources, R.drawable.comment_notification_png)
                    "request_declined" -> BitmapFactory.decodeResource(resources, R.drawable.barrier_remote_declined_notification_png)
                    "document_rejected" -> BitmapFactory.decodeResource(resources, R.drawable.declined_document_png)
                    else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                }
            }
            RequestType.WORK_PERMIT.typeName -> {
                icon = when (message.data["type"]){
                    "request_approved" -> BitmapFactory.decodeResource(resources, R.drawable.work_permit_approved_notification_png)
                    "change" -> BitmapFactory.decodeResource(resources, R.drawable.work_permit_submitted_notification_png)
                    "document_approved" -> BitmapFactory.decodeResource(resources, R.drawable.approval_document_png)
                    "new_request" -> BitmapFactory.decodeResource(resources, R.drawable.work_permit_submitted_notification_png)
                    "comment" -> BitmapFactory.decodeResource(resources, R.drawable.comment_notification_png)
                    "request_declined" -> BitmapFactory.decodeResource(resources, R.drawable.work_permit_declined_notification_png)
                    "document_rejected" -> BitmapFactory.decodeResource(resources, R.drawable.declined_document_png)
                    else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                }
            }
            // BECOME_LANDLORD reuses the move-in drawables, with "change" mapped to the submitted
            // icon.
            RequestType.BECOME_LANDLORD.typeName -> {
                icon = when (message.data["type"]){
                    "request_approved" -> BitmapFactory.decodeResource(resources, R.drawable.move_in_approved_notification_png)
                    "change" ->  BitmapFactory.decodeResource(resources, R.drawable.move_in_submitted_notification_png)
                    "document_approved" -> BitmapFactory.decodeResource(resources, R.drawable.approval_document_png)
                    "new_request" -> BitmapFactory.decodeResource(resources, R.drawable.move_in_submitted_notification_png)
                    "comment" -> BitmapFactory.decodeResource(resources, R.drawable.comment_notification_png)
                    "request_declined" -> BitmapFactory.decodeResource(resources, R.drawable.move_in_declined_notification_png)
                    "document_rejected" -> BitmapFactory.decodeResource(resources, R.drawable.declined_document_png)
                    else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                }
            }
            // BECOME_TENANT uses exactly the same mapping as BECOME_LANDLORD.
            RequestType.BECOME_TENANT.typeName -> {
                icon = when (message.data["type"]){
                    "request_approved" -> BitmapFactory.decodeResource(resources, R.drawable.move_in_approved_notification_png)
                    "change" ->  BitmapFactory.decodeResource(resources, R.drawable.move_in_submitted_notification_png)
                    "document_approved" -> BitmapFactory.decodeResource(resources, R.drawable.approval_document_png)
                    "new_request" -> BitmapFactory.decodeResource(resources, R.drawable.move_in_submitted_notification_png)
                    "comment" -> BitmapFactory.decodeResource(resources, R.drawable.comment_notification_png)
                    "request_declined" -> BitmapFactory.decodeResource(resources, R.drawable.move_in_declined_notification_png)
                    "document_rejected" -> BitmapFactory.decodeResource(resources, R.drawable.declined_document_png)
                    else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                }
            }
            // The order of the inner cases does not matter here, because each is a distinct string
            // constant.
            RequestType.GENERAL_REQUEST.typeName -> {
                icon = when (message.data["type"]){
                    "request_approved" -> BitmapFactory.decodeResource(resources, R.drawable.general_request_approved_notification_png)
                    "change" -> BitmapFactory.decodeResource(resources, R.drawable.general_request_submitted_notification_png)
                    "document_approved" -> BitmapFactory.decodeResource(resources, R.drawable.approval_document_png)
                    "new_request" -> BitmapFactory.decodeResource(resources, R.drawable.general_request_submitted_notification_png)
                    "comment" -> BitmapFactory.decodeResource(resources, R.drawable.comment_notification_png)
                    "document_rejected" -> BitmapFactory.decodeResource(resources, R.drawable.declined_document_png)
                    "request_declined" -> BitmapFactory.decodeResource(resources, R.drawable.general_request_declined_notification_png)
                    else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                }
            }
            RequestType.MAINTENANCE_REQUEST.typeName -> {
                icon = when(message.data["type"]) {
                    "request_approved" -> BitmapFactory.decodeResource(resources, R.drawable.maintenance_approved_notification_png)
                    "change" -> BitmapFactory.decodeResource(resources, R.drawable.maintenance_submitted_notification_png)
                    "document_approved" -> BitmapFactory.decodeResource(resources, R.drawable.approval_document_png)
                    "new_request" -> BitmapFactory.decodeResource(resources, R.drawable.maintenance_submitted_notification_png)
                    "comment" -> BitmapFactory.decodeResource(resources, R.drawable.comment_notification_png)
                    "request_declined" -> BitmapFactory.decodeResource(resources, R.drawable.maintenance_declined_notification_png)
                    "document_rejected" -> BitmapFactory.decodeResource(resources, R.drawable.declined_document_png)
                    else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                }
            }
            RequestType.FACILITY_BOOKING.typeName -> {
                icon = when(message.data["type"]) {
                    "request_approved" -> BitmapFactory.decodeResource(resources, R.drawable.facility_bokking_approved_notification_png)
                    "change" -> BitmapFactory.decodeResource(resources, R.drawable.facility_bokking_submitted_notification_png)
                    "document_approved" -> BitmapFactory.decodeResource(resources, R.drawable.approval_document_png)
                    "new_request" -> BitmapFactory.decodeResource(resources, R.drawable.facility_bokking_submitted_notification_png)
                    "comment" -> BitmapFactory.decodeResource(resources, R.drawable.comment_notification_png)
                    "request_declined" -> BitmapFactory.decodeResource(resources, R.drawable.facility_bokking_declined_notification_png)
                    "document_rejected" -> BitmapFactory.decodeResource(resources, R.drawable.declined_document_png)
                    else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                }
            }
            RequestType.VIEW_UNIT.typeName -> {
                icon = when(message.data["type"]) {
                    "request_approved" -> BitmapFactory.decodeResource(resources, R.drawable.unit_viewing_approved_notification_png)
                    "change" -> BitmapFactory.decodeResource(resources, R.drawable.unit_viewing_submitted_notification_png)
                    "document_approved" -> BitmapFactory.decodeResource(resources, R.drawable.approval_document_png)
                    "new_request" -> BitmapFactory.decodeResource(resources, R.drawable.unit_viewing_submitted_notification_png)
                    "comment" -> BitmapFactory.decodeResource(resources, R.drawable.comment_notification_png)
                    "request_declined" -> BitmapFactory.decodeResource(resources, R.drawable.unit_viewing_declined_notification_png)
                    "document_rejected" -> BitmapFactory.decodeResource(resources, R.drawable.declined_document_png)
                    else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                }
            }
            RequestType.VISITOR.typeName -> {
                icon = when(message.data["type"]) {
                    "request_approved" -> BitmapFactory.decodeResource(resources, R.drawable.visitor_pass_approved_notification_png)
                    "change" -> BitmapFactory.decodeResource(resources, R.drawable.visitor_pass_submitted_notification_png)
                    "document_approved" -> BitmapFactory.decodeResource(resources, R.drawable.approval_document_png)
                    "new_request" -> BitmapFactory.decodeResource(resources, R.drawable.visitor_pass_submitted_notification_png)
                    "comment" -> BitmapFactory.decodeResource(resources, R.drawable.comment_notification_png)
                    "request_declined" -> BitmapFactory.decodeResource(resources, R.drawable.visitor_pass_declined_notification_png)
                    "document_rejected" -> BitmapFactory.decodeResource(resources, R.drawable.declined_document_png)
                    else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                }
            }
            // This value comes from NewRequestType rather than RequestType. Only the document and
            // comment types get their own icons; every other type resolves to the logo.
            NewRequestType.HAPPINESS_CENTER.typeName -> {
                icon = when(message.data["type"]) {
                    "request_approved" -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                    "change" -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                    "document_approved" -> BitmapFactory.decodeResource(resources, R.drawable.approval_document_png)
                    "new_request" -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                    "comment" -> BitmapFactory.decodeResource(resources, R.drawable.comment_notification_png)
                    "request_declined" -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                    "document_rejected" -> BitmapFactory.decodeResource(resources, R.drawable.declined_document_png)
                    else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                }
            }
            // Lost items use lostFound_* values instead of request_* values, so "request_approved"
            // or "new_request" fall through to else. All types except the document and comment
            // types give the logo.
            LostAndFoundType.LOST.typeName -> {
                icon = when(message.data["type"]) {
                    "change" -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                    "document_approved" -> BitmapFactory.decodeResource(resources, R.drawable.approval_document_png)
                    "lostFound_new" -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                    "comment" -> BitmapFactory.decodeResource(resources, R.drawable.comment_notification_png)
                    "lostFound_declined" -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                    "document_rejected" -> BitmapFactory.decodeResource(resources, R.drawable.declined_document_png)
                    "lostFound_approved" -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                    else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                }
            }
            // Found items use ic_lost_found for "change" and the three lostFound_* types; unknown
            // types give the logo.
            LostAndFoundType.FOUND.typeName -> {
                icon = when(message.data["type"]) {
                    "change" -> BitmapFactory.decodeResource(resources, R.drawable.ic_lost_found)
                    "document_approved" -> BitmapFactory.decodeResource(resources, R.drawable.approval_document_png)
                    "lostFound_new" -> BitmapFactory.decodeResource(resources, R.drawable.ic_lost_found)
                    "comment" -> BitmapFactory.decodeResource(resources, R.drawable.comment_notification_png)
                    "lostFound_declined" -> BitmapFactory.decodeResource(resources, R.drawable.ic_lost_found)
                    "document_rejected" -> BitmapFactory.decodeResource(resources, R.drawable.declined_document_png)
                    "lostFound_approved" -> BitmapFactory.decodeResource(resources, R.drawable.ic_lost_found)
                    else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
                }
            }
            else -> BitmapFactory.decodeResource(resources, R.drawable.logo)
        }
        // This check runs after the when and overrides its result whatever requestType is. For
        // example, a VISITOR requestType with type "payment_reminder" still gets lease_approved.
        if (message.data["type"] == "payment_schedule_ready" || message.data["type"] == "payment_reminder") {
            icon = BitmapFactory.decodeResource(resources, R.drawable.lease_approved)
        }
        // Always returns the last assigned bitmap, so each call decodes at least the initial logo
        // plus at most two more bitmaps.
        return icon
    }

}
