package suggest

/**
 * The suggest list's offer to search the typed text among the companies' names.
 */
data class CompanySearchItem(override val text: String) : SuggestDataItem
