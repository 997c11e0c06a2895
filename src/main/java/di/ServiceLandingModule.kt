package di

import ru.hh.applicant.feature.elvivo.landing.deeplink.ServiceLandingDeepLinkParser
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The landing's scope keeps one parser of the landing pages' links.
 */
class ServiceLandingModule : Module() {
    init {
        bind<ServiceLandingDeepLinkParser>().singleton()
    }
}
