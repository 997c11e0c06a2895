/*
 * Toothpick factory for GeoLocationForEmployersViewModel, handing it a LocationStorage and the
 * GeoPermissionForEmployersAnalytics from the asking scope.
 */
package ru.hh.shared.feature.location.presentation.geo_for_employers

import ru.hh.shared.feature.location.analytics.GeoPermissionForEmployersAnalytics
import ru.hh.shared.feature.location.data.storage.LocationStorage
import toothpick.Factory
import toothpick.Scope

internal class GeoLocationForEmployersViewModel__Factory : Factory<GeoLocationForEmployersViewModel> {
  override fun createInstance(scope: Scope): GeoLocationForEmployersViewModel {
    val targetScope = getTargetScope(scope)
    // LocationStorage is an interface, so it can only be resolved through a module binding in this
    // scope or a parent, for example one to LocationPrefStorage; without such a binding, creation
    // fails.
    return GeoLocationForEmployersViewModel(
      targetScope.getInstance(LocationStorage::class.java),
      targetScope.getInstance(GeoPermissionForEmployersAnalytics::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
