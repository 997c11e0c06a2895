package location

import com.patloew.rxlocation.RxLocation
import ru.hh.shared.core.platform_services.integration.location.GeoLocationSourceProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app scope's device location: Google's fused location where Google services are available,
 * the system location manager elsewhere.
 */
class LocationModule : Module() {
    init {
        bind<RxLocation>().toProvider(RxLocationProvider::class).providesSingleton()
        bind<LocationProvider>().toProvider(GeoLocationSourceProvider::class).providesSingleton()
    }
}
