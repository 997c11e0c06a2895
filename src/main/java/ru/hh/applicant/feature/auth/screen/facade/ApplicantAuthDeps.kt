package ru.hh.applicant.feature.auth.screen.facade

/**
 * What the sign-in type screens ask of the app.
 */
interface ApplicantAuthDeps {

    fun isAppsRegByPhoneAvailable(): Boolean

    fun isEsiaAuthEnabled(): Boolean

    fun getAppFlavor(): String
}
