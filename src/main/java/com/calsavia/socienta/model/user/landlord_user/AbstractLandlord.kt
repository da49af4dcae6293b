/*
 * Fixes the profile type to Landlord for every user class that extends it.
 */
package com.calsavia.socienta.model.user.landlord_user

import com.calsavia.socienta.model.user.User
import com.calsavia.socienta.model.user.enums.ProfileType

abstract class AbstractLandlord : User() {
    override val profileType: ProfileType = ProfileType.Landlord
}
