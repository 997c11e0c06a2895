package ru.hh.shared.core.utils.android.intent

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.util.Log

/**
 * Starts the Activity of [intent] and tells whether it could; no app that handles the intent is
 * not an error. Outside an Activity the intent gets a new task.
 */
fun Context.startActivitySafe(intent: Intent): Boolean = try {
    if (this !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    startActivity(intent)
    true
} catch (e: ActivityNotFoundException) {
    Log.w("startActivitySafe", "Nothing handles $intent", e)
    false
}

/**
 * Starts the Activity of [intent]; [onError] runs when no app handles it.
 */
fun Context.startActivity(intent: Intent, onError: () -> Unit) {
    if (!startActivitySafe(intent)) onError()
}
