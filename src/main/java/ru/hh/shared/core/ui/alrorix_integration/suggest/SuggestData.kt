package ru.hh.shared.core.ui.alrorix_integration.suggest

import android.os.Parcelable

/**
 * An entry that a suggest's contract finds for a query: the id it is chosen by (empty for the
 * typed text itself) and the text it shows.
 */
interface SuggestData : Parcelable {
    val id: String
    val text: String
}
