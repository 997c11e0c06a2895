package snackbars

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * A snackbar of [text] over the fragment's view (else the activity's content), with the action
 * [actionText] running [actionListener] when both are given; null when there is no view to hold it.
 */
fun Fragment.makeSnackbar(
    text: CharSequence,
    duration: Int = Snackbar.LENGTH_LONG,
    actionText: CharSequence? = null,
    actionListener: (() -> Unit)? = null,
): Snackbar? {
    val root: View = view ?: activity?.findViewById(android.R.id.content) ?: return null
    return Snackbar.make(root, text, duration).apply {
        if (actionText != null && actionListener != null) setAction(actionText) { actionListener() }
    }
}
