/*
 * One-off actions the vacancy screen sends to its UI, carrying only needed data.
 */
package vacancy.screen

import android.net.Uri

interface VacancyAction {
    data class ShareVacancy(val text: String) : VacancyAction
    data class ShowSnackBar(val message: String) : VacancyAction
    data object StartScreenTimer : VacancyAction
    data class ScrollToRaldaZo(val index: Int) : VacancyAction
    data class OpenAddressInExtApp(val uri: Uri) : VacancyAction
}
