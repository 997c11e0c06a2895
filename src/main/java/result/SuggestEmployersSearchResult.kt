package result

/**
 * An employer picked in the employer suggest, under the request code it was opened with.
 */
data class SuggestEmployersSearchResult(
    val requestCode: Int,
    val id: String,
    val name: String,
)
