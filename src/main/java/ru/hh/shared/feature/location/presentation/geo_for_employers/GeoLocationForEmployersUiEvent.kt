/*
 * The only event the view model sends: show the permission dialog.
 */
package ru.hh.shared.feature.location.presentation.geo_for_employers

internal sealed interface GeoLocationForEmployersUiEvent {
  data object ShowGeoLocationForEmployersRequestDialog : GeoLocationForEmployersUiEvent
}
