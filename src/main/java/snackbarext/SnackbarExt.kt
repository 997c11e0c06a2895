package snackbarext

import android.widget.TextView
import com.google.android.material.snackbar.Snackbar

/**
 * Lets the snackbar's message wrap to at most [maxLines] lines.
 */
fun Snackbar.setTextMaxLines(maxLines: Int): Snackbar = apply {
    view.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.maxLines = maxLines
}
