package facadedi

import ru.hh.applicant.feature.elvivo.order.facade.ApplicantServiceOrderFeatureApi
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The service order feature's scope: its api.
 */
class ApplicantServiceOrderFacadeModule : Module() {
    init {
        bind<ApplicantServiceOrderFeatureApi>().singleton()
    }
}
