package ru.hh.shared.core.utils.android

import android.content.Context
import android.content.Intent

/**
 * The intent that opens the app as its launcher icon does; null when the app has no launcher screen.
 */
fun Context.getLaunchIntent(): Intent? = packageManager.getLaunchIntentForPackage(packageName)
