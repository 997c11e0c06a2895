package flavor

import facedetection.PlatformFaceDetector
import ru.hh.shared.core.platform_services.common.PlatformServices
import ru.hh.shared.core.platform_services.common.app_link.AppLinkSource
import ru.hh.shared.core.platform_services.common.auth.AuthPlatformService
import ru.hh.shared.core.platform_services.fallback.auth.FallbackAuthPlatformService
import ru.hh.shared.core.platform_services.integration.PlatformServicesProvider
import ru.hh.shared.core.platform_services.integration.app_link.AppLinkSourceProvider
import ru.hh.shared.core.platform_services.integration.vision.FaceDetectorProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The platform services of the build with Google services: Google's and RuStore's, each asked of
 * the device when a feature needs it; the platform sign-in is the stand-in that refuses.
 */
class GmsModule : Module() {
    init {
        bind<PlatformServices>().toProvider(PlatformServicesProvider::class).providesSingleton()
        bind<AppLinkSource>().toProvider(AppLinkSourceProvider::class)
        bind<PlatformFaceDetector>().toProvider(FaceDetectorProvider::class)
        bind<AuthPlatformService>().toClass<FallbackAuthPlatformService>()
    }
}
