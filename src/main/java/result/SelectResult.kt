package result

import app.subposition.SubpositionSelectResultItem

/**
 * The subpositions applied in a select screen, under the request code it was opened with.
 */
data class SelectResult(
    val requestCode: Int,
    val items: List<SubpositionSelectResultItem>,
)
