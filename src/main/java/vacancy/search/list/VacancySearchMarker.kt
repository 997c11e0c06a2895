package vacancy.search.list

import androidx.compose.runtime.Immutable

/**
 * Implementations of this sealed marker must be in this module and package.
 */
@Immutable
internal sealed interface VacancySearchMarker
