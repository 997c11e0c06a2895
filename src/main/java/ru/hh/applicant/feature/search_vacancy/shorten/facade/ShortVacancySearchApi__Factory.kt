/*
 * Builds ShortVacancySearchApi for Toothpick. The class takes no constructor arguments, so the
 * scope is never read.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.facade

import toothpick.Factory
import toothpick.Scope

class ShortVacancySearchApi__Factory : Factory<ShortVacancySearchApi> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * Each call returns a new ShortVacancySearchApi, since all annotation flags are false.
     */
    override fun createInstance(scope: Scope): ShortVacancySearchApi = ShortVacancySearchApi()

    override fun getTargetScope(scope: Scope) = scope
}
