/*
 * Creates ShortVacancyListConverter through Toothpick. The card converter, the favorite status
 * source and the search params are resolved from the given scope and passed in constructor order.
 * getTargetScope returns that scope, and every annotation flag is false, so the factory neither
 * scopes nor keeps what it builds.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.presentation.converter

import vacancy.contracts.FavoriteStatus
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardConverter
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import toothpick.Factory
import toothpick.Scope

class ShortVacancyListConverter__Factory : Factory<ShortVacancyListConverter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    override fun createInstance(scope: Scope): ShortVacancyListConverter = ShortVacancyListConverter(
        scope.getInstance(VacancyCardConverter::class.java),
        scope.getInstance(FavoriteStatus::class.java),
        scope.getInstance(ShortVacancySearchParams::class.java),
    )

    override fun getTargetScope(scope: Scope) = scope
}
