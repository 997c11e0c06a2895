/*
 * Drives the employer geo-permission request: on first attach it asks the view to show the dialog
 * and marks the request as made in storage. Each answer is then saved to storage and sent to
 * analytics.
 */
package ru.hh.shared.feature.location.presentation.geo_for_employers

import ru.hh.shared.core.mvvm.viewmodel.BaseViewModel
import ru.hh.shared.feature.location.analytics.GeoPermissionForEmployersAnalytics
import ru.hh.shared.feature.location.data.storage.LocationStorage
import toothpick.InjectConstructor

@InjectConstructor
internal class GeoLocationForEmployersViewModel(
  private val locationStorage: LocationStorage,
  private val geoPermissionForEmployersAnalytics: GeoPermissionForEmployersAnalytics,
) : BaseViewModel<GeoLocationForEmployersUiEvent>() {

  fun onPermissionResult(permissionIsGranted: Boolean) {
    locationStorage.setGeoPermissionForEmployersGranted(permissionIsGranted)
    geoPermissionForEmployersAnalytics.sendGeoPermissionResult(permissionIsGranted)
  }

  override fun onFirstAttach() {
    super.onFirstAttach()
    // The request is marked on first attach only, before any answer arrives, whatever the user
    // chooses.
    publish(GeoLocationForEmployersUiEvent.ShowGeoLocationForEmployersRequestDialog)
    locationStorage.markGeoPermissionForEmployersRequested()
  }
}
