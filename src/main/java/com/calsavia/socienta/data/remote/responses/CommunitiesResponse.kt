package com.calsavia.socienta.data.remote.responses

import android.os.Parcelable
import com.calsavia.socienta.model.PaymentProcessing
import kotlinx.parcelize.Parcelize

/**
 * A community (property group) with the settings that switch request types and form fields on
 * and off. Units and properties carry it, and both travel in bundles, so it is Parcelable.
 */
@Parcelize
data class CommunitiesResponse(
    var id: String? = null,
    var name: String? = null,
    var arabicName: String? = null,
    var client: String? = null,
    var status: String? = null,
    var isOA: Boolean? = null,
    var isPM: Boolean? = null,
    var isUM: Boolean? = null,
    var mollakid: String? = null,
    var mollakName: String? = null,
    var settings: CommunitySettings? = null,
    var paymentProcessing: PaymentProcessing? = null
) : Parcelable {

    /**
     * Flags of a community; a null flag counts as not set (callers compare with true or false).
     */
    @Parcelize
    data class CommunitySettings(
        var enableMaintenanceLocation: Boolean? = null,
        var enableMasterAccessCards: Boolean? = null,
        var enableMajorWork: Boolean? = null,
        var enableMinorWork: Boolean? = null,
        var workDuration: List<WorkDuration>? = null,
        var requireNationality: Boolean? = null,
        var requireNumberOfResidents: Boolean? = null,
        var requirePetDetails: Boolean? = null,
        var requireDetailedPetDetails: Boolean? = null,
        var requireVehicleDetails: Boolean? = null,
        var moveInRequiresElevator: Boolean? = null,
        var requestsRequireResidentsDetails: Boolean? = null,
        var requestsRequireStaffDetails: Boolean? = null,
        var requestsRequireMovingCompanyDetails: Boolean? = null,
        var preventAccessCardRequests: Boolean? = null,
        var preventBarrierRemoteRequests: Boolean? = null,
        var enablePaymentProof: Boolean? = null,
        var enteringVisitor: Boolean? = null,
        var enablleUnitViewing: Boolean? = null,
        var dontShowSCDataForCustomers: Boolean? = null
    ) : Parcelable
}
