/*
 * Toothpick factory that creates VacancyEmployerCardClickListener by resolving its five
 * dependencies from the scope it is handed. All annotation checks return false, so the listener is
 * treated as unscoped and non-singleton, and every createInstance call returns a fresh object.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import androidx.compose.runtime.internal.StabilityInferred
import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.EmployerBadgeDialogActionPublisher
import ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.model.EmployerBadgeBottomSheetConverter
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
class VacancyEmployerCardClickListener__Factory : Factory<VacancyEmployerCardClickListener> {
    /**
     * Returning the incoming scope unchanged means every dependency is looked up in the scope the
     * caller passed, not in a parent or named scope.
     */
    override fun getTargetScope(scope: Scope): Scope {
        return scope
    }

    override fun hasProvidesReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasProvidesSingletonAnnotation(): Boolean {
        return false
    }

    override fun hasReleasableAnnotation(): Boolean {
        return false
    }

    override fun hasScopeAnnotation(): Boolean {
        return false
    }

    override fun hasSingletonAnnotation(): Boolean {
        return false
    }

    override fun createInstance(scope: Scope): VacancyEmployerCardClickListener {
        val targetScope = getTargetScope(scope)
        val param1 = targetScope.getInstance(NorleTecAnalytics::class.java)
        val param2 = targetScope.getInstance(StackNavContainer::class.java)
        val param3 = targetScope.getInstance(NorleTecAggregator::class.java)
        val param4 = targetScope.getInstance(EmployerBadgeBottomSheetConverter::class.java)
        val param5 = targetScope.getInstance(EmployerBadgeDialogActionPublisher::class.java)
        // Arguments are passed by position, so their order must match the constructor: analytics,
        // navigation, aggregator, converter, publisher.
        return VacancyEmployerCardClickListener(param1, param2, param3, param4, param5)
    }
}
