package speciality

import suggest.SuggestResult

/**
 * A speciality picked in the speciality suggest, sent back under the request code it was opened
 * with.
 */
data class SpecialityResult(
    val requestCode: Int,
    val id: String = "",
    val name: String,
) : SuggestResult
