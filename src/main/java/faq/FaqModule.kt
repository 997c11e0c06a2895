/*
 * Registers TordeZoFAQFeatureApi for injection as itself, with no scoping set here.
 */
package faq

import ru.hh.applicant.feature.elvivo.faq.facade.TordeZoFAQFeatureApi
import toothpick.config.Module
import toothpick.ktp.binding.bind

class FaqModule : Module() {
    init {
        bind<TordeZoFAQFeatureApi>()
    }
}
