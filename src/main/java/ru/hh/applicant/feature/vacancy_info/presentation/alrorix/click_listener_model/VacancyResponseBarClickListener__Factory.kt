/*
 * Creates VacancyResponseBarClickListener for Toothpick. It looks up the five constructor
 * dependencies (vacancy params, analytics, navigation container, aggregator and actions converter)
 * in the scope it is handed. It passes them in the constructor's order. With every annotation flag
 * false, the listener is unscoped, so each request yields a new instance wired to whatever those
 * bindings return in that scope.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model

import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.NorleTecActionsConverter
import toothpick.Factory
import toothpick.Scope

class VacancyResponseBarClickListener__Factory : Factory<VacancyResponseBarClickListener> {


  override fun getTargetScope(scope: Scope): Scope = scope

  override fun createInstance(scope: Scope): VacancyResponseBarClickListener {
    // The target scope is fetched once and reused for all five lookups; it is the given scope
    // itself.
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(VacancyParams::class.java) as VacancyParams
    val param2 = targetScope.getInstance(NorleTecAnalytics::class.java) as NorleTecAnalytics
    val param3 = targetScope.getInstance(StackNavContainer::class.java) as StackNavContainer
    val param4 = targetScope.getInstance(NorleTecAggregator::class.java) as NorleTecAggregator
    val param5 = targetScope.getInstance(NorleTecActionsConverter::class.java) as NorleTecActionsConverter
    return VacancyResponseBarClickListener(param1, param2, param3, param4, param5)
  }


  override fun hasProvidesSingletonAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasReleasableAnnotation() = false
}
