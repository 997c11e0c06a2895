/*
 * Builds HideRestoreVacanciesApi for Toothpick, taking its HideRestoreVacanciesDeps and
 * SchedulersProvider from the scope it is given, in constructor order. Every flag reports false,
 * so the class itself asks for no scope and no single instance.
 */
package ru.hh.applicant.feature.hide_restore_vacancies.facade

import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class HideRestoreVacanciesApi__Factory : Factory<HideRestoreVacanciesApi> {
    override fun createInstance(scope: Scope): HideRestoreVacanciesApi {
        val targetScope = getTargetScope(scope)
        return HideRestoreVacanciesApi(
            targetScope.getInstance(HideRestoreVacanciesDeps::class.java),
            targetScope.getInstance(SchedulersProvider::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
