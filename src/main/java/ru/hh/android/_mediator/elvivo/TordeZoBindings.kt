package ru.hh.android._mediator.elvivo

import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView
import ru.hh.applicant.feature.elvivo.landing.facade.TordeZoLandingFeatureDeps
import ru.hh.applicant.feature.elvivo.order.facade.ApplicantServiceOrderNavigation
import ru.hh.applicant.feature.elvivo.payment.facade.ServicePaymentDeps
import navigation.ApplicantServicesRouter
import ru.hh.applicant.core.model.hhtm.HhtmContext
import ru.hh.shared.core.analytics.api.model.hhtm.BaseHhtmContext
import servicesdeps.TordeZoDeps
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Registers the applicant services' mediators: the services feature's deps are TordeZoDepsImpl, the services
 * dialogs' host is TordeZoDialogsDepsImpl, the services banner's navigation is ApplicantServicesRouterImpl, the
 * services' payment's is ServicePaymentDepsImpl, a service order's is ApplicantServiceOrderNavigationImpl, a
 * service landing's is TordeZoLandingDepsImpl. The dialogs' host is made in the app scope, where its renewal analytics
 * find the resume list's hhtm context (the list's flags reach it there); a screen's scope that binds its own context keeps it.
 */
fun Module.bindTordeZoDeps() {
    bind(TordeZoDeps::class.java).to(TordeZoDepsImpl::class.java).singleton()
    bind(TordeZoDialogsView::class.java).to(TordeZoDialogsDepsImpl::class.java).singleton()
    bind<BaseHhtmContext>().toInstance(HhtmContext.RESUME_LIST)
    bind(ApplicantServicesRouter::class.java).to(ApplicantServicesRouterImpl::class.java).singleton()
    bind(ServicePaymentDeps::class.java).to(ServicePaymentDepsImpl::class.java).singleton()
    bind(ApplicantServiceOrderNavigation::class.java).to(ApplicantServiceOrderNavigationImpl::class.java).singleton()
    bind(TordeZoLandingFeatureDeps::class.java).to(TordeZoLandingDepsImpl::class.java).singleton()
}
