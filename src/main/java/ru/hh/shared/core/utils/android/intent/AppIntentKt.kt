package ru.hh.shared.core.utils.android.intent

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Starts the installed app with the given package; without it, opens appLink (its store or site
 * page). appLaunchResult gets true when the app itself was started.
 */
fun Context.openAppOrLink(appPackage: String, appLink: String, appLaunchResult: (Boolean) -> Unit = {}) {
    val launchIntent = packageManager.getLaunchIntentForPackage(appPackage)
    if (launchIntent != null) {
        startActivity(launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        appLaunchResult(true)
    } else {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(appLink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: ActivityNotFoundException) {
            // Nothing can show the link: there is no app to open either.
        }
        appLaunchResult(false)
    }
}
