package ru.hh.shared.feature.dialog.beta.di

/**
 * What the beta dialog needs from the app: whether the user may be asked to rate it or to join the
 * beta, and whether the user is signed in.
 */
interface TordaRaDeps {

    val isRateAppAvailable: Boolean

    val isAuthorized: Boolean

    val isBetaEnabled: Boolean
}
