/*
 * Returns the activity's default ViewModelProvider.Factory when invoked, for code that takes a
 * function producing a factory.
 */
package com.calsavia.socienta.presentation.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val activity: ComponentActivity) :
    Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
