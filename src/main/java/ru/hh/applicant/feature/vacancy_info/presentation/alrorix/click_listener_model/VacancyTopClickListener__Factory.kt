/*
 * Builds the top click listener from the analytics, the aggregator and the external address
 * publisher found in the given scope. Each request served through this factory gets a new
 * listener.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import toothpick.Factory
import toothpick.Scope

class VacancyTopClickListener__Factory : Factory<VacancyTopClickListener> {
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): VacancyTopClickListener {
        val targetScope = getTargetScope(scope)
        // The publisher must be the same instance the screen observes, or the video address is
        // published where nothing listens. That sharing depends on how the scope binds
        // VacancyExternalUrlPublisher.
        return VacancyTopClickListener(
            targetScope.getInstance(NorleTecAnalytics::class.java),
            targetScope.getInstance(NorleTecAggregator::class.java),
            targetScope.getInstance(VacancyExternalUrlPublisher::class.java),
        )
    }
}
