/*
 * One faculty suggestion item; id may be omitted, text is required.
 */
package faculty

import suggest.SuggestDataItem

data class FacultyData(
    val id: String = "",
    override val text: String,
) : SuggestDataItem
