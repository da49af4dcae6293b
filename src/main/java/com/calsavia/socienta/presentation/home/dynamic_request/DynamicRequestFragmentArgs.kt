/*
 * Converts the dynamic request screen's arguments to and from a Bundle under the single key
 * "dynamicRequestModel". toBundle stores the model as Parcelable or Serializable, whichever
 * DynamicRequestModel's class implements. fromBundle reads it back the same way, so a round trip
 * gives equal args, null model included.
 */
package com.calsavia.socienta.presentation.home.dynamic_request

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.calsavia.socienta.model.version2.DynamicRequestModel
import java.io.Serializable

/**
 * Arguments of the dynamic request screen: the filed request or draft to show, under
 * "dynamicRequestModel" (the name MyRequestsFragmentDirections and WelcomeScreenFragmentDirections
 * put it under); null for a new request, which comes with "requestType" and "propertyGroupId".
 */
data class DynamicRequestFragmentArgs(
    val dynamicRequestModel: DynamicRequestModel? = null,
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        // Parcelable is tried first, so a class implementing both is stored as Parcelable. If it
        // implements neither, nothing is put and fromBundle later yields null.
        if (Parcelable::class.java.isAssignableFrom(DynamicRequestModel::class.java)) {
            result.putParcelable("dynamicRequestModel", this.dynamicRequestModel as Parcelable?)
        } else if (Serializable::class.java.isAssignableFrom(DynamicRequestModel::class.java)) {
            result.putSerializable("dynamicRequestModel", this.dynamicRequestModel as Serializable?)
        }
        return result
    }

    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): DynamicRequestFragmentArgs {
            // The class loader is set before get so that the model's class can be found while
            // unparceling.
            bundle.setClassLoader(DynamicRequestFragmentArgs::class.java.classLoader)
            val dynamicRequestModel: DynamicRequestModel?
            if (bundle.containsKey("dynamicRequestModel")) {
                if (Parcelable::class.java.isAssignableFrom(DynamicRequestModel::class.java) ||
                    Serializable::class.java.isAssignableFrom(DynamicRequestModel::class.java)) {
                    dynamicRequestModel = bundle.get("dynamicRequestModel") as DynamicRequestModel?
                } else {
                    throw UnsupportedOperationException(DynamicRequestModel::class.java.name +
                        " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                dynamicRequestModel = null
            }
            return DynamicRequestFragmentArgs(dynamicRequestModel)
        }
    }
}
