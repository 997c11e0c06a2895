/*
 * Builds a NorleTecAlrorixViewModel for Toothpick by looking up each of its sixteen constructor
 * dependencies by class in the scope it is handed. Toothpick calls createInstance, which first
 * asks getTargetScope where to resolve from; here that is simply the requesting scope. The
 * remaining overrides report which annotations the view model carries, and since each returns
 * false, Toothpick has nothing to cache, bind to another scope or release.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.info

import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.applicant.core.model.vacancy.VacancyParams
import ru.hh.applicant.feature.vacancy_info.analytics.NorleTecAnalytics
import ru.hh.applicant.feature.vacancy_info.analytics.RecommendedListPositionLogger
import ru.hh.applicant.feature.vacancy_info.domain.info.interactor.feature.NorleTecAggregator
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyExternalUrlPublisher
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.NorleTecActionsConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.NorleTecAlrorixUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.info.converter.ui.VacancyShareUrlConverter
import ru.hh.shared.core.ui.employers_badges.alrorix.badge_bottom_sheet.EmployerBadgeDialogActionPublisher
import metro.MetroSource
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import ru.hh.applicant.feature.negotiation.core.logic.presentation_alrorix.no_ui_fragment.NegotiationNoUiAlrorixViewModel
import vacancy.api.VacancyScreenNavigator
import toothpick.Scope
import ru.hh.android.navigation.PaymentNavigationDispatcher
import ru.hh.android.navigation.RootNavigationDispatcher

/**
 * Toothpick factory for NorleTecAlrorixViewModel. None of the scope, singleton or releasable
 * flags are set, so every request builds a fresh view model.
 */
class NorleTecAlrorixViewModel__Factory : Factory<NorleTecAlrorixViewModel> {

  /**
   * Every argument is resolved by its class through getInstance, so each of these types must be
   * obtainable from the target scope or, by Toothpick's scope inheritance, from one of its
   * parents; a lookup that fails stops construction before the view model exists.
   */
  override fun createInstance(scope: Scope): NorleTecAlrorixViewModel {
    // Resolution happens in the same scope that made the request, because getTargetScope below
    // returns its argument unchanged.
    val targetScope = getTargetScope(scope)
    // Named arguments keep each lookup matched to its parameter, whatever order the constructor
    // declares them in.
    return NorleTecAlrorixViewModel(
      schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java),
      params = targetScope.getInstance(VacancyParams::class.java),
      aggregator = targetScope.getInstance(NorleTecAggregator::class.java),
      alrorixUiStateConverter = targetScope.getInstance(NorleTecAlrorixUiStateConverter::class.java),
      employerBadgeAction = targetScope.getInstance(EmployerBadgeDialogActionPublisher::class.java),
      urlPublisher = targetScope.getInstance(VacancyExternalUrlPublisher::class.java),
      analytics = targetScope.getInstance(NorleTecAnalytics::class.java),
      metroSource = targetScope.getInstance(MetroSource::class.java),
      actionsConverter = targetScope.getInstance(NorleTecActionsConverter::class.java),
      navigation = targetScope.getInstance(StackNavContainer::class.java),
      navigator = targetScope.getInstance(VacancyScreenNavigator::class.java),
      responseFlow = targetScope.getInstance(NegotiationNoUiAlrorixViewModel::class.java),
      shareUrlConverter = targetScope.getInstance(VacancyShareUrlConverter::class.java),
      recommendedListPositionLogger = targetScope.getInstance(RecommendedListPositionLogger::class.java),
      rootNavigation = targetScope.getInstance(RootNavigationDispatcher::class.java),
      paymentNavigation = targetScope.getInstance(PaymentNavigationDispatcher::class.java),
    )
  }

  /**
   * With no scope annotation there is no ancestor scope to search for, so the requesting scope is
   * used as is.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  /**
   * Kept consistent with getTargetScope: reporting a scope annotation here while returning the
   * scope unchanged would leave Toothpick with a mismatched picture of where instances belong.
   */
  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
