/*
 * Employer suggestion item: an id plus the text SuggestDataItem requires.
 */
package app.suggest.employer

import suggest.SuggestDataItem

data class SuggestEmployerSearchData(
    val id: String,
    override val text: String,
) : SuggestDataItem
