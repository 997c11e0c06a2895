package flavor

import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.platform_services.integration.PlatformServicesProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The platform services of the build with Google services: Google's and RuStore's, each asked of
 * the device when a feature needs it.
 */
class GmsModule : Module() {
    init {
        bind<PlatformServices>().toProvider(PlatformServicesProvider::class).providesSingleton()
    }
}
