/*
 * Builds ObroLiaOverallViewModel for Toothpick, resolving each of its six dependencies in the
 * scope that asks and passing them in constructor order, from the schedulers to the
 * ResourceSource.
 */
package ru.hh.applicant.feature.elvivo.request_wizard.presentation.screen.overall

import ru.hh.applicant.feature.elvivo.core.common.domain.model.ObroLiaParams
import ru.hh.applicant.feature.elvivo.order.facade.ApplicantServiceOrderNavigation
import ru.hh.applicant.feature.elvivo.request_wizard.data.network.api.ObroLiaNetworkApi
import ru.hh.applicant.feature.elvivo.request_wizard.domain.mvi.ObroLiaFeature
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ObroLiaOverallViewModel__Factory : Factory<ObroLiaOverallViewModel> {
    override fun createInstance(scope: Scope): ObroLiaOverallViewModel {
        val targetScope = getTargetScope(scope)
        // The feature, params, API and navigation must be reachable from the requesting scope or
        // its parents, where Toothpick looks them up.
        return ObroLiaOverallViewModel(
            targetScope.getInstance(SchedulersProvider::class.java),
            targetScope.getInstance(ObroLiaFeature::class.java),
            targetScope.getInstance(ObroLiaNetworkApi::class.java),
            targetScope.getInstance(ObroLiaParams::class.java),
            targetScope.getInstance(ApplicantServiceOrderNavigation::class.java),
            targetScope.getInstance(ResourceSource::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    /**
     * With every flag false the view model carries no scope or singleton annotation, so no scope
     * holds on to it.
     */
    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
