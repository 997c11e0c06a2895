package model

import suggest.SuggestDataItem

/**
 * An entry of a plain suggest list: the id it is chosen by (empty for the typed text itself) and
 * its text.
 */
data class SuggestItem(
    val id: String,
    override val text: String,
) : SuggestDataItem
