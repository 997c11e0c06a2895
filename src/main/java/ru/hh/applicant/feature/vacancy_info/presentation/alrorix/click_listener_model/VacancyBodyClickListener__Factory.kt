/*
 * A Toothpick factory that builds VacancyBodyClickListener from its two dependencies. It looks
 * both of them up in the scope passed to createInstance. Every annotation flag returns false, so
 * the factory declares no scope or singleton binding.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
internal class VacancyBodyClickListener__Factory : Factory<VacancyBodyClickListener> {
    /**
     * Returns the caller's scope unchanged, so both dependencies are resolved in that same scope.
     */
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): VacancyBodyClickListener =
        VacancyBodyClickListener(
            analytics = getTargetScope(scope).getInstance(NorleTecAnalytics::class.java),
            norleTecAggregator = getTargetScope(scope).getInstance(NorleTecAggregator::class.java)
        )
}
