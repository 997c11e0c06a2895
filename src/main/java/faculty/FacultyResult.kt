package faculty

import suggest.SuggestResult

/**
 * A faculty picked in the faculty suggest, sent back under the request code it was opened with.
 */
data class FacultyResult(
    val requestCode: Int,
    val id: String = "",
    val name: String,
) : SuggestResult
