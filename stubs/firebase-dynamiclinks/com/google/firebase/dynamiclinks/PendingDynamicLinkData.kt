/*
 * STAND-IN for Firebase Dynamic Links' PendingDynamicLinkData (not served here): the link that
 * was opened.
 */
package com.google.firebase.dynamiclinks

import android.net.Uri

class PendingDynamicLinkData(val link: Uri?)
