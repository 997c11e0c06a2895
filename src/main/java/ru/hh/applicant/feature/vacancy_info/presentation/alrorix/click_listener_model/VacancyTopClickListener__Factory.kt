package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import toothpick.Factory
import toothpick.Scope

class VacancyTopClickListener__Factory : Factory<VacancyTopClickListener> {
    override fun getTargetScope(scope: Scope) = scope
    override fun hasProvidesReleasableAnnotation() = false
    override fun hasProvidesSingletonAnnotation() = false
    override fun hasReleasableAnnotation() = false
    override fun hasScopeAnnotation() = false
    override fun hasSingletonAnnotation() = false

    override fun createInstance(scope: Scope): VacancyTopClickListener =
        VacancyTopClickListener(getTargetScope(scope).getInstance(NorleTecAnalytics::class.java))
}
