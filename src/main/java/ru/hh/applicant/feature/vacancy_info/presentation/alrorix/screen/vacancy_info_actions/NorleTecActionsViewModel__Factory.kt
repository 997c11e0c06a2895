/*
 * Builds NorleTecActionsViewModel for Toothpick from the vacancy's aggregator and the actions
 * analytics; asked from the vacancy stack's scope or a child of it, it gets the aggregator that
 * scope binds as a singleton, the one the vacancy screen uses. No flag reports an annotation, so
 * each request gets a new view model.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.vacancy_info_actions

import ru.hh.applicant.feature.vacancy_info.analytics.VacancyActionsBottomSheetAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import toothpick.Factory
import toothpick.Scope

/**
 * Silences the naming rule that the double underscore in the class name would trip.
 */
@Suppress("ClassName")
class NorleTecActionsViewModel__Factory : Factory<NorleTecActionsViewModel> {
    override fun createInstance(scope: Scope): NorleTecActionsViewModel {
        val targetScope = getTargetScope(scope)
        return NorleTecActionsViewModel(
            targetScope.getInstance(NorleTecAggregator::class.java),
            targetScope.getInstance(VacancyActionsBottomSheetAnalytics::class.java),
        )
    }

    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasScopeAnnotation(): Boolean = false

    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false
}
