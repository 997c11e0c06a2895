package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info

import com.github.terrakok.modo.stack.StackNavContainer
import outer.HiddenSource
import outer.NegotiationManager
import outer.RouterSource
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.analytics.RecommendedListPositionLogger
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.applicant.feature.vacancy_info.presentation.info.converter.ui.VacancyErrorConverter
import ru.hh.applicant.feature.vacancy_info.presentation.info.converter.ui.VacancyShareUrlConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.NorleTecActionsConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.NorleTecAlrorixUiStateConverter
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.EmployerBadgeDialogActionPublisher
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for NorleTecAlrorixViewModel. None of the scope, singleton or releasable
 * flags are set, so every request builds a fresh view model.
 */
class NorleTecAlrorixViewModel__Factory : Factory<NorleTecAlrorixViewModel> {

  override fun createInstance(scope: Scope): NorleTecAlrorixViewModel {
    // Bindings resolve in the caller's scope or its parents. Each type below must be bound there,
    // or Toothpick cannot supply it.
    val targetScope = getTargetScope(scope)
    return NorleTecAlrorixViewModel(
      schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java),
      uiStateConverter = targetScope.getInstance(NorleTecAlrorixUiStateConverter::class.java),
      params = targetScope.getInstance(VacancyParams::class.java),
      errorConverter = targetScope.getInstance(VacancyErrorConverter::class.java),
      vacancyShareUrlConverter = targetScope.getInstance(VacancyShareUrlConverter::class.java),
      norleTecActionsConverter = targetScope.getInstance(NorleTecActionsConverter::class.java),
      routerSource = targetScope.getInstance(RouterSource::class.java),
      resourceSource = targetScope.getInstance(ResourceSource::class.java),
      hiddenSource = targetScope.getInstance(HiddenSource::class.java),
      negotiationManager = targetScope.getInstance(NegotiationManager::class.java),
      norleTecAnalytics = targetScope.getInstance(NorleTecAnalytics::class.java),
      norleTecAggregator = targetScope.getInstance(NorleTecAggregator::class.java),
      modoNavContainer = targetScope.getInstance(StackNavContainer::class.java),
      employerBadgeAction = targetScope.getInstance(EmployerBadgeDialogActionPublisher::class.java),
      recommendedListPositionLogger = targetScope.getInstance(RecommendedListPositionLogger::class.java),
    )
  }

  /**
   * Returning the given scope unchanged means the view model is not tied to any fixed annotated
   * scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All flags return false, so Toothpick neither caches nor releases the instance.
   */
  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
