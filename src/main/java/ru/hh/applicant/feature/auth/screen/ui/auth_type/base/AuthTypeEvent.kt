package ru.hh.applicant.feature.auth.screen.ui.auth_type.base

/**
 * The one-off events of a sign-in type screen.
 */
sealed class AuthTypeEvent {

    /** The web page of a sign-in link to open. */
    class OpenUrl(val url: String) : AuthTypeEvent()

    /** The device's platform sign-in can be started. */
    class NativeAvailable : AuthTypeEvent()

    /** The device's platform sign-in can't be started, told with [message]. */
    class NativeUnavailable(val message: String) : AuthTypeEvent()

    /** The in-app sign-in (the device's saved credentials) may be offered. */
    class NativeAuthEnabled : AuthTypeEvent()
}
