/*
 * Takes an Android intent to handle and returns nothing to the caller.
 */
package app.deeplink

import android.content.Intent

interface IntentHandler {
    fun handleIntent(intent: Intent)
}
