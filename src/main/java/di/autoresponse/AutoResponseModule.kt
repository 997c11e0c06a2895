/*
 * Toothpick module for the auto-response scope. It exposes the passed deps object as is and
 * obtains the remote API from its provider class. The feature, analytics, API facade and district
 * interactor are singletons, so each is built once per scope that installs this module.
 */
package di.autoresponse

import autoresponse.AutoResponseDeps
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseWidgetAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.data.di.AutoResponseRemoteApiProvider
import ru.hh.applicant.feature.negotiation.auto_response.data.remote.AutoResponseRemoteApi
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature
import ru.hh.applicant.feature.negotiation.auto_response.facade.AutoResponseApi
import ru.hh.applicant.feature.negotiation.auto_response.facade.AutoResponseApiImpl
import ru.hh.shared.core.dictionaries.domain.interactor.DistrictInteractor
import ru.hh.shared.core.dictionaries.domain.interactor.DistrictInteractorImpl
import toothpick.config.Module

internal class AutoResponseModule(
    deps: AutoResponseDeps
) : Module() {
    init {
        // Bound to the instance, so every injection in this scope receives this same deps object.
        bind(AutoResponseDeps::class.java).toInstance(deps)
        bind(AutoResponseRemoteApi::class.java).toProvider(AutoResponseRemoteApiProvider::class.java)
        // With no target class, Toothpick constructs AutoResponseFeature itself and keeps one
        // instance for the scope.
        bind(AutoResponseFeature::class.java).singleton()
        bind(AutoResponseWidgetAnalytics::class.java).singleton()
        // Requests for the facade interface are served by one shared AutoResponseApiImpl.
        bind(AutoResponseApi::class.java).to(AutoResponseApiImpl::class.java).singleton()
        // The filters' districts come from the areas dictionary, as in the district select scope.
        bind(DistrictInteractor::class.java).to(DistrictInteractorImpl::class.java).singleton()
    }
}
