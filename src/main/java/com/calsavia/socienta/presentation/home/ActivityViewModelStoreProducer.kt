/*
 * Returns the activity's ViewModelStore when invoked, so ViewModels are stored with that activity.
 */
package com.calsavia.socienta.presentation.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val activity: ComponentActivity) :
    Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
