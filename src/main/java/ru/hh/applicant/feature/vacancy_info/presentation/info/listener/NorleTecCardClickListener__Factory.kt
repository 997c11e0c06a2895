/*
 * Lets Toothpick build NorleTecCardClickListener from the requesting scope. No annotation flag is
 * set, so Toothpick makes a new listener on each request.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.listener

import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import toothpick.Factory
import toothpick.Scope
import vacancy.api.VacancyScreenNavigator

class NorleTecCardClickListener__Factory : Factory<NorleTecCardClickListener> {
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    /**
     * Toothpick looks up both dependencies in the requesting scope or its parents, and they are
     * passed in constructor order: aggregator first, then navigator.
     */
    override fun createInstance(scope: Scope): NorleTecCardClickListener {
        val targetScope = getTargetScope(scope)
        return NorleTecCardClickListener(
            targetScope.getInstance(NorleTecAggregator::class.java),
            targetScope.getInstance(VacancyScreenNavigator::class.java),
        )
    }
}
