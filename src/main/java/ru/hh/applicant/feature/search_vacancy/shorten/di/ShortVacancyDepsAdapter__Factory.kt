/*
 * Toothpick factory for ShortVacancyDepsAdapter. Each createInstance call takes
 * ShortVacancySearchDeps and ShortVacancySearchParams from the scope it is given and builds a new
 * adapter. Every annotation flag is false, and getTargetScope returns that same scope.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.di

import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import shortsearch.ShortVacancySearchDeps
import toothpick.Factory
import toothpick.Scope

class ShortVacancyDepsAdapter__Factory : Factory<ShortVacancyDepsAdapter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ShortVacancyDepsAdapter = ShortVacancyDepsAdapter(
        scope.getInstance(ShortVacancySearchDeps::class.java),
        scope.getInstance(ShortVacancySearchParams::class.java),
    )

    override fun getTargetScope(scope: Scope) = scope
}
