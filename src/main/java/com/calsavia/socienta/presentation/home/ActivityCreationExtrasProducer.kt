/*
 * Supplies CreationExtras for a ViewModel lookup: the given producer's result when there is one
 * and it is non-null, otherwise the activity's default extras.
 */
package com.calsavia.socienta.presentation.home

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras)?,
    private val activity: ComponentActivity,
) :
    Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        val extras = extrasProducer?.invoke()
        return if (extras != null) extras else activity.defaultViewModelCreationExtras
    }
}
