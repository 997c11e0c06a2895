package ru.hh.shared.core.utils.android.intent

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Opens the dialler with [phone]; false when nothing can dial.
 */
fun Context.startPhoneCall(phone: String): Boolean =
    startActivitySafe(Intent(Intent.ACTION_DIAL, Uri.fromParts("tel", phone, null)))

/**
 * Opens a new letter to [email] in a mail app; false when there is none.
 */
fun Context.openEmailApp(email: String): Boolean =
    startActivitySafe(Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto", email, null)))
