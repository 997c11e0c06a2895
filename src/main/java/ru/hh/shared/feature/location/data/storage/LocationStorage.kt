package ru.hh.shared.feature.location.data.storage

/**
 * Whether the geo permission for employers was asked for and what the user answered.
 */
interface LocationStorage {

    fun setGeoPermissionForEmployersGranted(isGranted: Boolean)

    fun markGeoPermissionForEmployersRequested()
}
