/*
 * Toothpick factory for ShortVacancyPositionLogger. Each call builds a logger with the scope's
 * ShortVacancySearchParams. Because the set of shown cards lives in the instance, a new logger
 * counts positions from zero. All flags are false.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.analytics

import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import toothpick.Factory
import toothpick.Scope

class ShortVacancyPositionLogger__Factory : Factory<ShortVacancyPositionLogger> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ShortVacancyPositionLogger = ShortVacancyPositionLogger(scope.getInstance(ShortVacancySearchParams::class.java))

    override fun getTargetScope(scope: Scope) = scope
}
