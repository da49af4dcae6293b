/*
 * Builds the navigation directions for the three actions leaving the dynamic request screen: to
 * item settings selection, to the thanks screen and to comments. Callers get them only through the
 * companion factories, which return each private action class as a plain NavDirections. Navigation
 * then reads actionId and the arguments Bundle, whose keys must match the names the destination
 * reads. Equality and hashing depend only on the argument values, so two directions with equal
 * arguments are interchangeable.
 */
package com.calsavia.socienta.presentation.home.dynamic_request

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.calsavia.socienta.data.remote.responses.v2.PageSectionFieldSettings
import com.calsavia.socienta.dubai_south.R
import com.calsavia.socienta.model.version2.DynamicRequestModel
import java.io.Serializable

class DynamicRequestFragmentDirections {
    private class ActionDynamicRequestFragmentToSelectItemSettingsFragment(
        public val fieldSettings: PageSectionFieldSettings) : NavDirections {
        public override val actionId: Int = R.id.action_dynamicRequestFragment_to_selectItemSettingsFragment

        /**
         * A new Bundle is built on every read, so changing the returned Bundle never alters this
         * object.
         */
        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // The check tests the declared class, not the runtime value, so the same branch
                // runs every time. If the type implements neither interface, the exception
                // surfaces when navigation reads arguments, not when the object is built.
                if (Parcelable::class.java.isAssignableFrom(PageSectionFieldSettings::class.java)) {
                    // The key "fieldSettings" must match the argument name the destination reads.
                    result.putParcelable("fieldSettings", this.fieldSettings as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(PageSectionFieldSettings::class.java)) {
                    result.putSerializable("fieldSettings", this.fieldSettings as Serializable)
                } else {
                    throw UnsupportedOperationException(PageSectionFieldSettings::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other === null || this::class != other::class) return false

            other as ActionDynamicRequestFragmentToSelectItemSettingsFragment

            if (this.fieldSettings != other.fieldSettings) return false

            return true
        }

        /**
         * Hashing uses only fieldSettings, the same single field equals compares, so equal objects
         * give equal hashes.
         */
        public override fun hashCode(): Int = this.fieldSettings.hashCode()

        public override fun toString(): String =
                "ActionDynamicRequestFragmentToSelectItemSettingsFragment(fieldSettings=$fieldSettings)"
    }

    private class ActionDynamicRequestFragmentToThanksSubmittingRequestFragment(
        public val ID: String,
        public val REQUEST: String) : NavDirections {
        public override val actionId: Int =
                R.id.action_dynamicRequestFragment_to_thanksSubmittingRequestFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                // Both values are non-null Strings, so the destination always finds both keys
                // present.
                result.putString("ID", this.ID)
                result.putString("REQUEST", this.REQUEST)
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other === null || this::class != other::class) return false

            other as ActionDynamicRequestFragmentToThanksSubmittingRequestFragment

            if (this.ID != other.ID) return false
            if (this.REQUEST != other.REQUEST) return false

            return true
        }

        /**
         * Multiplying by 31 before adding REQUEST makes the hash depend on order, so swapping ID
         * and REQUEST usually changes the result.
         */
        public override fun hashCode(): Int {
            var result = ID.hashCode()
            result = 31 * result + REQUEST.hashCode()
            return result
        }

        public override fun toString(): String =
                "ActionDynamicRequestFragmentToThanksSubmittingRequestFragment(ID=$ID, REQUEST=$REQUEST)"
    }

    private class ActionDynamicRequestFragmentToCommentsFragment(
        public val REQUEST: String,
        public val itemV2: DynamicRequestModel?) : NavDirections {
        public override val actionId: Int = R.id.action_dynamicRequestFragment_to_commentsFragment

        public override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("REQUEST", this.REQUEST)
                // The branch again depends on the declared type, so a null itemV2 never reaches
                // the exception path.
                if (Parcelable::class.java.isAssignableFrom(DynamicRequestModel::class.java)) {
                    // The nullable cast lets a null itemV2 be stored as a null entry instead of
                    // failing the cast. The key is "item_v2", not the property name.
                    result.putParcelable("item_v2", this.itemV2 as Parcelable?)
                } else if (Serializable::class.java.isAssignableFrom(DynamicRequestModel::class.java)) {
                    result.putSerializable("item_v2", this.itemV2 as Serializable?)
                } else {
                    throw UnsupportedOperationException(DynamicRequestModel::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
                return result
            }

        public override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other === null || this::class != other::class) return false

            other as ActionDynamicRequestFragmentToCommentsFragment

            if (this.REQUEST != other.REQUEST) return false
            if (this.itemV2 != other.itemV2) return false

            return true
        }

        public override fun hashCode(): Int {
            var result = REQUEST.hashCode()
            // A null itemV2 adds 0, so for example two directions with the same REQUEST and null
            // items get equal hashes, matching equals.
            result = 31 * result + (itemV2?.hashCode() ?: 0)
            return result
        }

        public override fun toString(): String =
                "ActionDynamicRequestFragmentToCommentsFragment(REQUEST=$REQUEST, itemV2=$itemV2)"
    }

    public companion object {
        /**
         * Hiding the concrete class means callers can only navigate with the result or compare it,
         * not read fieldSettings back.
         */
        public fun actionDynamicRequestFragmentToSelectItemSettingsFragment(fieldSettings: PageSectionFieldSettings): NavDirections = ActionDynamicRequestFragmentToSelectItemSettingsFragment(fieldSettings)

        public fun actionDynamicRequestFragmentToThanksSubmittingRequestFragment(ID: String,
            REQUEST: String): NavDirections = ActionDynamicRequestFragmentToThanksSubmittingRequestFragment(ID,
            REQUEST)

        /**
         * itemV2 may be null; REQUEST may not.
         */
        public fun actionDynamicRequestFragmentToCommentsFragment(REQUEST: String,
            itemV2: DynamicRequestModel?): NavDirections = ActionDynamicRequestFragmentToCommentsFragment(REQUEST,
            itemV2)
    }
}
