/*
 * Builds a CareerMainViewModel for Toothpick by fetching each of its eight constructor
 * dependencies from the scope it is handed and passing them to the constructor. getTargetScope
 * returns that scope unchanged, so every lookup runs against the caller's scope. All five
 * annotation checks return false. Toothpick therefore treats the view model as unscoped and not a
 * singleton, and builds a fresh instance on each request.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main

import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.applicant.feature.career.analytics.CareerEpAnalytics
import ru.hh.applicant.feature.career.analytics.CareerMainScreenAnalytics
import ru.hh.applicant.feature.career.facade.CareerDeps
import ru.hh.applicant.feature.career.alrorix.domain.main.CareerMainAggregator
import ru.hh.applicant.feature.career.alrorix.presentation.main.model.CareerMainUiConverter
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

internal class CareerMainViewModel__Factory : Factory<CareerMainViewModel> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): CareerMainViewModel {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(SchedulersProvider::class.java)
    val param2 = targetScope.getInstance(CareerMainAggregator::class.java)
    val param3 = targetScope.getInstance(CareerMainUiConverter::class.java)
    val param4 = targetScope.getInstance(CareerDeps::class.java)
    val param5 = targetScope.getInstance(StackNavContainer::class.java)
    val param6 = targetScope.getInstance(ResourceSource::class.java)
    val param7 = targetScope.getInstance(CareerEpAnalytics::class.java)
    val param8 = targetScope.getInstance(CareerMainScreenAnalytics::class.java)
    // Arguments go in by position in the constructor's order, so any change to the constructor's
    // parameters needs this call and the lookups above changed to match.
    return CareerMainViewModel(param1, param2, param3, param4, param5, param6, param7, param8)
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }
}
