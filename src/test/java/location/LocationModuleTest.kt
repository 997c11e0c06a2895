/*
 * Builds LocationModule with each platform service reported as unavailable, and checks that it
 * supplies the fallback source backed by the Android LocationManager. Robolectric's shadow
 * LocationManager is used to enable providers and plant last known fixes. With both providers on,
 * the last known location comes from the fix with the larger time. With both off, the settings
 * check and the current location fail with the settings exception, and the last known location
 * fails with NoSuchElementException.
 */
package location

import android.content.Context
import android.location.Location
import android.location.LocationManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.platform_services.common.location.settings.GeoLocationSettingsException
import ru.hh.shared.core.platform_services.fallback.location.FallbackGeoLocationSource
import servicesdetector.PlatformServicesDetector
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@RunWith(RobolectricTestRunner::class)
class LocationModuleTest {

    private val context: Context = RuntimeEnvironment.getApplication()
    /**
     * The shadow lets the tests turn providers on and off and set last known fixes without real
     * hardware.
     */
    private val locationManager = shadowOf(context.getSystemService(Context.LOCATION_SERVICE) as LocationManager)

    private val scope = Toothpick.openScope(SCOPE).apply {
        installModules(
            module {
                bind<Context>().toInstance(context)
                // All three detectors are Absent, so isAvailable returns false for every platform
                // service.
                bind<PlatformServices>().toInstance(PlatformServices(Absent, Absent, Absent))
            },
            LocationModule(),
        )
    }

    /**
     * The source is resolved through LocationProvider, which is how the tests can check which
     * implementation the module picked.
     */
    private val source = scope.getInstance(LocationProvider::class.java)

    @After
    fun tearDown() {
        Toothpick.closeScope(SCOPE)
    }

    @Test
    fun `without google services the location comes from the newest fix of the enabled providers`() {
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        // The network fix has time 2000 and the GPS fix 1000, so the network fix is the newer one.
        locationManager.setLastKnownLocation(LocationManager.NETWORK_PROVIDER, location(LocationManager.NETWORK_PROVIDER, 55.75, 37.61, time = 2_000))
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, location(LocationManager.GPS_PROVIDER, 59.93, 30.33, time = 1_000))

        // This is the fallback source, because no platform service is available.
        assertTrue(source is FallbackGeoLocationSource)
        source.ensureLocationEnabled().test().assertComplete()
        val last = source.getLastKnownLocation().blockingGet()
        // A delta of zero needs an exact match: the network fix's 55.75, 37.61 must come back, not
        // GPS's 59.93, 30.33.
        assertEquals(55.75, last.latitude, 0.0)
        assertEquals(37.61, last.longitude, 0.0)
    }

    @Test
    fun `with every provider off the location settings error is reported`() {
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, false)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, false)

        source.ensureLocationEnabled().test().assertError(GeoLocationSettingsException::class.java)
        source.getCurrentLocation().test().assertError(GeoLocationSettingsException::class.java)
        // The last known location fails differently from the two calls above, with
        // NoSuchElementException instead of the settings exception.
        source.getLastKnownLocation().test().assertError(NoSuchElementException::class.java)
    }

    /**
     * Creates a Location for the provider and sets its coordinates and its fix time in
     * milliseconds.
     */
    private fun location(provider: String, latitude: Double, longitude: Double, time: Long) = Location(provider).apply {
        this.latitude = latitude
        this.longitude = longitude
        this.time = time
    }

    /**
     * Reports the service as missing. One object serves for all three detectors.
     */
    private object Absent : PlatformServicesDetector {
        override fun isAvailable(): Boolean = false
    }

    private companion object {
        const val SCOPE = "LocationModuleTest"
    }
}
