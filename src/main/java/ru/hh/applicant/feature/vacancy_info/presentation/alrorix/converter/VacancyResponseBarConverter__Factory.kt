/*
 * Builds the response bar converter from the VacancyResponseBarClickListener found in the given
 * scope; the converter attaches that listener's clicks to the buttons it creates. No annotation is
 * reported, so each request served through this factory builds a new converter.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyResponseBarClickListener
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class VacancyResponseBarConverter__Factory : Factory<VacancyResponseBarConverter> {
    override fun createInstance(scope: Scope): VacancyResponseBarConverter =
        VacancyResponseBarConverter(getTargetScope(scope).getInstance(VacancyResponseBarClickListener::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
