package suggest

/**
 * A company picked in the company suggest: its id and its name.
 */
data class CompanySuggestResult(val companyId: String, val companyName: String) : SuggestResult
