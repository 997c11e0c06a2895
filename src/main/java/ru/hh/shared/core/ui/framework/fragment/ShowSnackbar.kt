package ru.hh.shared.core.ui.framework.fragment

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/**
 * Shows [message] in a snackbar over the fragment's view, or over the activity's content when the
 * fragment has no view of its own.
 */
fun Fragment.showSnackbar(message: String) {
    val root: View = view ?: activity?.findViewById(android.R.id.content) ?: return
    Snackbar.make(root, message, Snackbar.LENGTH_LONG).show()
}
