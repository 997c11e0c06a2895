/*
 * Reports the user's answer to the employers' geo permission request as one analytics event,
 * tagged with the current hh label, sending isGranted as "true" or "false".
 */
package ru.hh.shared.feature.location.analytics

import analytics.AnalyticsContext
import analytics.sendEvent
import toothpick.InjectConstructor

/**
 * The user's answer to the geo permission request for employers.
 */
@InjectConstructor
class GeoPermissionForEmployersAnalytics {

    fun sendGeoPermissionResult(permissionIsGranted: Boolean) {
        AnalyticsContext.sendEvent(
            "geo_permission_for_employers",
            AnalyticsContext.getCurrentHhLabel(),
            mapOf("isGranted" to permissionIsGranted.toString()),
        )
    }
}
