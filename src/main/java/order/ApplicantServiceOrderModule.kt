/*
 * Toothpick module that binds ApplicantServiceOrderFeature as a singleton, so each injection in
 * the scope shares one instance.
 */
package order

import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class ApplicantServiceOrderModule : Module() {
    init {
        bind<ApplicantServiceOrderFeature>().singleton()
    }
}
