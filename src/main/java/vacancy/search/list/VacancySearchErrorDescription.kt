/*
 * Text for an error view: title, message and action button label.
 */
package vacancy.search.list

import androidx.compose.runtime.Immutable

@Immutable
data class VacancySearchErrorDescription(
    val title: String,
    val message: String,
    val actionButtonTitle: String
)
