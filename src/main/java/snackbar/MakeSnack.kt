package snackbar

import android.app.Activity
import com.google.android.material.snackbar.Snackbar

/**
 * A snackbar over the activity's content with one action; null when the activity has no content
 * view yet.
 */
fun Activity.makeSnack(
    message: String,
    duration: Int,
    action: () -> Unit,
    actionText: String,
): Snackbar? {
    val root = findViewById<android.view.View>(android.R.id.content) ?: return null
    return Snackbar.make(root, message, duration).setAction(actionText) { action() }
}
