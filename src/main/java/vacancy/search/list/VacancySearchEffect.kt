/*
 * One-off effects for the vacancy search list: show a snackbar with a message, or reset the scroll
 * position.
 */
package vacancy.search.list

import androidx.compose.runtime.Immutable

@Immutable
internal sealed interface VacancySearchEffect {
    @Immutable
    data class ShowSnackBar(val message: String) : VacancySearchEffect

    @Immutable
    data object ResetScroll : VacancySearchEffect
}
