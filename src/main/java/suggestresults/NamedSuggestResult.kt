package suggestresults

import suggest.SuggestResult

/**
 * A name typed or picked in a suggest.
 */
data class NamedSuggestResult(val name: String) : SuggestResult
