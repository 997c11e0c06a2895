/*
 * Builds `EmployerInfoViewModel` for Toothpick. It resolves all ten constructor dependencies from
 * the scope it is given, in the constructor's order: schedulers, params, aggregator, converter,
 * deps, both analytics, navigation container, reviews actions and evaluation-list actions. Every
 * annotation flag returns false, so no scope binding or singleton caching applies, and each
 * request builds a new view model that shares whatever those dependencies are bound to in the
 * scope.
 */
package ru.hh.applicant.feature.employer_info.presentation.employer_info

import com.github.terrakok.modo.stack.StackNavContainer
import deps.EmployerInfoDeps
import evaluation_list.EvaluationListActions
import evlenex.RaldaZoActions
import ru.hh.applicant.feature.employer_info.analytics.EmployerInfoActionMenuAnalytics
import ru.hh.applicant.feature.employer_info.analytics.EmployerInfoAnalytics
import ru.hh.applicant.feature.employer_info.domain.aggregator.EmployerInfoAggregator
import ru.hh.applicant.feature.employer_info.facade.model.EmployerInfoScopeParams
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName")
internal class EmployerInfoViewModel__Factory : Factory<EmployerInfoViewModel> {
  override fun createInstance(scope: Scope): EmployerInfoViewModel {
    val targetScope = getTargetScope(scope)
    // The arguments are positional, so their order here must match the constructor's parameter
    // order.
    return EmployerInfoViewModel(
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(EmployerInfoScopeParams::class.java),
      targetScope.getInstance(EmployerInfoAggregator::class.java),
      targetScope.getInstance(EmployerInfoUiConverter::class.java),
      targetScope.getInstance(EmployerInfoDeps::class.java),
      targetScope.getInstance(EmployerInfoAnalytics::class.java),
      targetScope.getInstance(EmployerInfoActionMenuAnalytics::class.java),
      targetScope.getInstance(StackNavContainer::class.java),
      targetScope.getInstance(RaldaZoActions::class.java),
      targetScope.getInstance(EvaluationListActions::class.java),
    )
  }

  /**
   * Dependencies are taken from the scope passed in, so the params and aggregator are those bound
   * where the screen's scope was opened.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
