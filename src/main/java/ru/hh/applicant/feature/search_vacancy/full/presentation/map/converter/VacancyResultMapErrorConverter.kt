/*
 * Turns a map-loading error into a MapErrorState whose title and subtitle are read through the
 * injected ResourceSource, with texts chosen by the kind of error.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.map.converter

import mapstate.MapErrorState
import strings.SearchStrings
import ru.hh.applicant.feature.search_vacancy.full.domain.exception.EmptyUserLocationException
import ru.hh.shared.core.network.network_source.exception.NoInternetConnectionException
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import javax.inject.Inject

class VacancyResultMapErrorConverter @Inject constructor(
  private val resourceSource: ResourceSource,
) {

  /**
   * Picks the texts by the error's runtime type, checked top to bottom, so any Throwable that is
   * neither of the two listed exceptions gets the generic texts.
   */
  fun toErrorMessage(error: Throwable): MapErrorState =
    when (error) {
      is EmptyUserLocationException -> {
        // A missing user location reuses the generic error title and only changes the subtitle.
        MapErrorState(
          title = resourceSource.getString(SearchStrings.mapErrorTitle),
          subtitle = resourceSource.getString(SearchStrings.mapEmptyLocationSubtitle),
        )
      }
      is NoInternetConnectionException -> {
        // Only the no-connection case gets its own title as well as its own subtitle.
        MapErrorState(
          title = resourceSource.getString(SearchStrings.mapNoInternetTitle),
          subtitle = resourceSource.getString(SearchStrings.mapNoInternetSubtitle)
        )
      }
      else -> {
        MapErrorState(
          title = resourceSource.getString(SearchStrings.mapErrorTitle),
          subtitle = resourceSource.getString(SearchStrings.mapErrorSubtitle)
        )
      }
    }
}
