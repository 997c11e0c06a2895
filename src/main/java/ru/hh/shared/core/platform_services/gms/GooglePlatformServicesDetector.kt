package ru.hh.shared.core.platform_services.gms

import android.content.Context
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import servicesdetector.PlatformServicesDetector
import toothpick.InjectConstructor

/**
 * Google's services count as available when Google Play services are installed and usable.
 */
@InjectConstructor
class GooglePlatformServicesDetector(
    private val context: Context,
) : PlatformServicesDetector {
    override fun isAvailable(): Boolean =
        GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS
}
