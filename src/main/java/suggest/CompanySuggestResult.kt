package suggest

/**
 * A company picked in the company suggest.
 */
data class CompanySuggestResult(val companyId: String) : SuggestResult
