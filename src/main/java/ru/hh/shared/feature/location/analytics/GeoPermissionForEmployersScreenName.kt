package ru.hh.shared.feature.location.analytics

import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext

/**
 * The hhtm context of the geo permission dialog for employers.
 */
fun geoPermissionForEmployersScreenName(): BaseHhtmContext = GeoPermissionForEmployersScreen

private object GeoPermissionForEmployersScreen : BaseHhtmContext {
    private fun readResolve(): Any = GeoPermissionForEmployersScreen
    override val hhLabel: String = "geo_permission_for_employers"
}
