package commonstrings

import ru.hh.android.R

/**
 * The common texts of a screen's notices.
 */
object ErrorStringRes {
    val copiedToClipboard = R.string.common_copied_to_clipboard
}
