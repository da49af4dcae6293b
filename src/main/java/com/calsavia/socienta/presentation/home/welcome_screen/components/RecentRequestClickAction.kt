/*
 * Opens the details of one recent request, choosing the handler by which payload its body carries.
 * A datav1 payload is repacked into a RequestCard, using empty strings for missing fields and
 * reformatting createdOn to dd-MMM-yyyy, and then passed to onRequestV1SeeDetailsClick. Otherwise
 * a datav2 payload goes to openRequestV2SeeDetailsClick.
 */
package com.calsavia.socienta.presentation.home.welcome_screen.components

import androidx.navigation.NavController
import com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel.RequestCard
import com.calsavia.socienta.presentation.home.my_requests.provider.MyRequestsViewModel.RequestCardV2
import com.calsavia.socienta.utils.MyDateFormatter

internal class RecentRequestClickAction(
    private val request: RequestCardV2,
    private val navBaseController: NavController
) : () -> Unit {
    override fun invoke() {
        request.requestBody?.datav1?.let { dataV1 ->
            onRequestV1SeeDetailsClick(
                RequestCard(
                    dataV1.status ?: "",
                    dataV1.unit ?: "",
                    MyDateFormatter.changeFormatFromTo(
                        "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'",
                        dataV1.createdOn ?: "",
                        "dd-MMM-yyyy"
                    ),
                    dataV1.community ?: "",
                    dataV1.type ?: "",
                    dataV1
                ),
                navBaseController
            )
            // This return means datav1 wins when both payloads are set, and with neither payload
            // or no body the click does nothing.
            return
        }

        request.requestBody?.datav2?.let { dataV2 ->
            openRequestV2SeeDetailsClick(
                dataV2,
                navBaseController
            )
        }
    }
}
