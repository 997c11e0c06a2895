/*
 * Builds VacancyDescriptionCellConverter for Toothpick with the external-URL publisher from the
 * asking scope; under the vacancy stack's scope that is the single publisher instance the
 * container binds, so links tapped in the description reach the same stream the vacancy view model
 * exposes as urlRequests.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyExternalUrlPublisher
import toothpick.Factory
import toothpick.Scope

class VacancyDescriptionCellConverter__Factory : Factory<VacancyDescriptionCellConverter> {
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): VacancyDescriptionCellConverter {
        val targetScope = getTargetScope(scope)
        return VacancyDescriptionCellConverter(targetScope.getInstance(VacancyExternalUrlPublisher::class.java))
    }
}
