/*
 * Builds the vacancy view counter storage from the Context in the given scope. Each request served
 * through this factory gets a new storage, and every instance is built with the same preferences
 * name.
 */
package ru.hh.applicant.feature.vacancy_info.domain.views

import android.content.Context
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
class VacancyViewsPrefStorage__Factory : Factory<VacancyViewsPrefStorage> {
    override fun createInstance(scope: Scope): VacancyViewsPrefStorage =
        VacancyViewsPrefStorage(getTargetScope(scope).getInstance(Context::class.java))

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
