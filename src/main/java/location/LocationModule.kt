package location

import com.patloew.rxlocation.RxLocation
import ru.hh.shared.core.platform_services.integration.location.GeoLocationSourceProvider
import ru.hh.shared.feature.location.data.source.LocationPrefStorage
import ru.hh.shared.feature.location.data.storage.LocationStorage
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app scope's device location: Google's fused location where Google services are available,
 * the system location manager elsewhere; the storage of the answers the user gave about it.
 */
class LocationModule : Module() {
    init {
        bind<RxLocation>().toProvider(RxLocationProvider::class).providesSingleton()
        bind<LocationProvider>().toProvider(GeoLocationSourceProvider::class).providesSingleton()
        bind(LocationStorage::class.java).to(LocationPrefStorage::class.java)
    }
}
