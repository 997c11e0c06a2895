/*
 * Builds the bottom click listener from the analytics, the aggregator, the vacancy navigator, the
 * evaluation list actions and the root navigation found in the given scope. Each request served
 * through this factory gets a new listener.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import evaluation_list.EvaluationListActions
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.android.navigation.RootNavigationDispatcher
import toothpick.Factory
import toothpick.Scope
import vacancy.api.VacancyScreenNavigator

class VacancyBottomClickListener__Factory : Factory<VacancyBottomClickListener> {
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): VacancyBottomClickListener {
        val targetScope = getTargetScope(scope)
        // EvaluationListActions is passed as a Provider rather than an instance. It is resolved
        // only when the rate-employer click calls get(), so building the listener does not build
        // it.
        return VacancyBottomClickListener(
            targetScope.getInstance(NorleTecAnalytics::class.java),
            targetScope.getInstance(NorleTecAggregator::class.java),
            targetScope.getInstance(VacancyScreenNavigator::class.java),
            targetScope.getProvider(EvaluationListActions::class.java),
            targetScope.getInstance(RootNavigationDispatcher::class.java),
        )
    }
}
