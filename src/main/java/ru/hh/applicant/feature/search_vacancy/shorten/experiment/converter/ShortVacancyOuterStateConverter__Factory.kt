/*
 * Creates ShortVacancyOuterStateConverter through Toothpick. createInstance resolves, from the
 * scope it is given, the short list converter, the UI and router dependencies, the resource
 * source, the search params and the card skeleton converter, and passes them in that order.
 * getTargetScope hands the same scope back, and no annotation flag is set, so nothing is cached
 * here.
 */
package ru.hh.applicant.feature.search_vacancy.shorten.experiment.converter

import vacancydeps.UiDependencies
import vacancydeps.RouterDependency
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardSkeletonConverter
import ru.hh.applicant.feature.search_vacancy.shorten.model.ShortVacancySearchParams
import ru.hh.applicant.feature.search_vacancy.shorten.presentation.converter.ShortVacancyListConverter
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ShortVacancyOuterStateConverter__Factory : Factory<ShortVacancyOuterStateConverter> {
    override fun hasScopeAnnotation() = false

    override fun hasReleasableAnnotation() = false

    override fun hasProvidesSingletonAnnotation() = false

    override fun hasSingletonAnnotation() = false

    override fun hasProvidesReleasableAnnotation() = false

    /**
     * The list converter can be built by ShortVacancyListConverter__Factory from this same scope.
     */
    override fun createInstance(scope: Scope): ShortVacancyOuterStateConverter = ShortVacancyOuterStateConverter(
        scope.getInstance(ShortVacancyListConverter::class.java),
        scope.getInstance(UiDependencies::class.java),
        scope.getInstance(RouterDependency::class.java),
        scope.getInstance(ResourceSource::class.java),
        scope.getInstance(ShortVacancySearchParams::class.java),
        scope.getInstance(VacancyCardSkeletonConverter::class.java),
    )

    override fun getTargetScope(scope: Scope) = scope
}
