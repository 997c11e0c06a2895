/*
 * Suggestion entry with its text and a company id that defaults to empty.
 */
package rallafen

import suggest.SuggestDataItem

public data class SuggestionBlackWhiteCompany(
    public val id: String = "",
    override val text: String
) : SuggestDataItem
