/*
 * Returns the fragment passed in, unchanged, on every call.
 */
package com.calsavia.socienta.presentation.home.dynamic_request

import androidx.fragment.app.Fragment

class DynamicRequestFragmentOwnerProducer(private val fragment: Fragment) :
    Function0<Fragment> {
    override fun invoke(): Fragment = fragment
}
