/*
 * Toothpick module for the applicant service order flow: it binds the given params, a navigator
 * holder and router taken from one shared holder, and a single container view model.
 */
package app.di.applicantserviceorder

import navigation.NavigatorHolder
import navigation.RouterHolder
import ru.hh.applicant.feature.elvivo.core.common.domain.model.ApplicantServiceOrderParams
import ru.hh.applicant.feature.elvivo.order.presentation.container.ApplicantServiceOrderContainerViewModel
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ApplicantServiceOrderModule(
    params: ApplicantServiceOrderParams
) : Module() {

    /**
     * Built once per module, so the bound NavigatorHolder and AppRouter come from the same holder
     * and stay paired.
     */
    private val routerHolder = RouterHolder.of(AppRouter())

    init {
        bind<ApplicantServiceOrderParams>().toInstance(params)
        bind<NavigatorHolder>().toInstance(routerHolder.navigatorHolder)
        bind<AppRouter>().toInstance(routerHolder.router)
        // singleton() makes the scope hand out one view model instance.
        bind<ApplicantServiceOrderContainerViewModel>().singleton()
    }
}
