package com.calsavia.socienta.presentation.home.move_out

import androidx.lifecycle.MutableLiveData
import com.calsavia.socienta.data.repository.DataRepository
import com.calsavia.socienta.model.MoveOutModel
import com.calsavia.socienta.model.RequestType
import com.calsavia.socienta.presentation.home.move_in.UnitRequestViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import org.json.JSONObject

/**
 * Drives the move-out form (UnitRequestViewModel does the pickers, submit and delete); its details
 * add the phone, the owner's and tenant's names, the reason, the moving company and the comment.
 * moveFromMyOwnUnit follows the "moving to a unit I own" box both ways.
 */
@HiltViewModel
class MoveOutViewModel @Inject constructor(
    dataRepository: DataRepository,
    coroutineContext: CoroutineContext
) : UnitRequestViewModel(dataRepository, coroutineContext, RequestType.MOVE_OUT) {

    val moveFromMyOwnUnit = MutableLiveData(false)

    val model = MoveOutModel()
    override var communityName by model::communityName
    override var unitNum by model::unitNum
    override var date by model::moveOutDate
    override var agree by model::agree
    override val dateKey = "moveOutDate"

    /** The model's other fields by their keys in the details. */
    private val fields = mapOf(
        "phoneNum" to model::phoneNum, "ownerName" to model::ownerName, "tenantName" to model::tenantName,
        "moveOutReason" to model::moveOutReason, "movingCompanyName" to model::name,
        "movingVehicleDetails" to model::movingVehicleDetails, "contractNumber" to model::contractNumber,
        "additionalComment" to model::additionalComment
    )

    fun onSubmit(model: MoveOutModel) = onSubmit()

    fun onDelete(model: MoveOutModel) = onDelete()

    override fun details() = super.details().apply {
        fields.forEach { (key, field) -> addProperty(key, field.get()) }
        addProperty("moveFromMyOwnUnit", moveFromMyOwnUnit.value == true)
    }

    override fun readDetails(details: JSONObject, communityName: String?) {
        super.readDetails(details, communityName)
        fields.forEach { (key, field) -> field.set(details.optString(key)) }
        moveFromMyOwnUnit.value = details.optBoolean("moveFromMyOwnUnit")
    }
}
