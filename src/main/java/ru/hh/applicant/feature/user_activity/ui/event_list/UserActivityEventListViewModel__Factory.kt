/*
 * Builds UserActivityEventListViewModel for the Toothpick dependency injection library.
 * createInstance resolves each of the five constructor arguments from the scope it is given, in
 * constructor order, and passes them to the constructor. Every annotation flag returns false.
 */
package ru.hh.applicant.feature.user_activity.ui.event_list

import androidx.compose.runtime.internal.StabilityInferred
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
class UserActivityEventListViewModel__Factory : Factory<ru.hh.applicant.feature.user_activity.ui.event_list.UserActivityEventListViewModel> {
  /**
   * Returns the scope unchanged, so dependencies are looked up in the caller's scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): ru.hh.applicant.feature.user_activity.ui.event_list.UserActivityEventListViewModel {
    val targetScope = getTargetScope(scope)
    // Each getInstance result is cast to its type. The order from param1 to param5 must match the
    // constructor's parameter order, because the arguments are passed by position.
    val param1 = targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java) as ru.hh.shared.core.rx.SchedulersProvider
    val param2 = targetScope.getInstance(ru.hh.applicant.feature.user_activity.domain.UserActivityEventListAggregator::class.java) as ru.hh.applicant.feature.user_activity.domain.UserActivityEventListAggregator
    val param3 = targetScope.getInstance(ru.hh.applicant.feature.user_activity.analytics.UserActivityEventListAnalytics::class.java) as ru.hh.applicant.feature.user_activity.analytics.UserActivityEventListAnalytics
    val param4 = targetScope.getInstance(ru.hh.applicant.feature.user_activity.facade.UserActivityDependencies::class.java) as ru.hh.applicant.feature.user_activity.facade.UserActivityDependencies
    val param5 = targetScope.getInstance(ru.hh.applicant.feature.user_activity.ui.event_list.UserActivityEventListUiConverter::class.java) as ru.hh.applicant.feature.user_activity.ui.event_list.UserActivityEventListUiConverter
    // A new ViewModel is built on every call, and nothing here keeps the instance.
    return ru.hh.applicant.feature.user_activity.ui.event_list.UserActivityEventListViewModel(param1, param2, param3, param4, param5,)
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false
}
