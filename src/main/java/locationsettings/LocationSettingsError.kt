package locationsettings

import android.app.PendingIntent

/**
 * Why the device's location settings don't allow a location request.
 */
sealed class LocationSettingsError {

    /**
     * The user can change the settings through [resolutionIntent].
     */
    class Resolvable(
        val statusCode: Int,
        val message: String?,
        val resolutionIntent: PendingIntent?,
    ) : LocationSettingsError()

    class SettingsChangeUnavailable : LocationSettingsError()

    class ConnectionFailed : LocationSettingsError()

    class Unknown : LocationSettingsError()
}
