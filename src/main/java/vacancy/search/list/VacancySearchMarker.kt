package vacancy.search.list

import androidx.compose.runtime.Immutable

/**
 * Marks the items of the vacancy search list: vacancies, banners and hints.
 */
@Immutable
interface VacancySearchMarker
