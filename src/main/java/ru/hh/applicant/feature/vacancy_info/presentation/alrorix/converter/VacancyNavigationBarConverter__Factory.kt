/*
 * Builds the navigation bar converter from the VacancyParams and the bar's click listener model
 * found in the given scope, so the default title comes from the params the screen was opened with.
 * It reports no annotations, so each request served through this factory gets a new converter
 * holding the params and click model the scope resolves.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyNavigationBarClickListenerModel
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class VacancyNavigationBarConverter__Factory : Factory<VacancyNavigationBarConverter> {
    override fun createInstance(scope: Scope): VacancyNavigationBarConverter {
        val targetScope = getTargetScope(scope)
        return VacancyNavigationBarConverter(
            targetScope.getInstance(VacancyParams::class.java),
            targetScope.getInstance(VacancyNavigationBarClickListenerModel::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
