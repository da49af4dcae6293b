/*
 * Counts the request's steps as the number of non-empty sections among pages, documents and the
 * terms body, so the result is 0 to 3. For example, pages plus a terms body gives 2.
 */
package com.calsavia.socienta.presentation.home.dynamic_request

suspend fun DynamicRequestFragment.countDynamicRequestSteps() {
    stepCountState.intValue = 0
    if (responseObj.value?.pages != null && responseObj.value?.pages?.isNotEmpty() == true)
        stepCountState.intValue += 1
    if (responseObj.value?.documents != null && responseObj.value?.documents?.isNotEmpty() == true)
        stepCountState.intValue += 1
    if (responseObj.value?.termsAndConditions != null && responseObj.value?.termsAndConditions?.body?.isNotEmpty() == true)
        stepCountState.intValue += 1
}
