package orderdi

import app.di.applicantserviceorder.ApplicantServiceOrderModule
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.order.domain.mvi.ApplicantServiceOrderFeature
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The modules of an order's container screen: its params, router and view model, and one order
 * feature that the container and the screens in it share.
 */
internal object ApplicantServiceOrderModules {

    fun modules(params: ApplicantServiceOrderParams): Array<Module> = arrayOf(
        ApplicantServiceOrderModule(params),
        module { bind<ApplicantServiceOrderFeature>().singleton() },
    )
}
