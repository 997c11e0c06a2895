/*
 * Builds a CareerGoalViewModel for Toothpick from five dependencies looked up in the scope it is
 * handed, which getTargetScope returns unchanged. The sheet's params are resolved like any other
 * dependency, so the scope must already hold a CareerGoalBottomSheetParams binding. All annotation
 * checks return false, so each request yields a new, unscoped view model.
 */
package ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog

import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.applicant.feature.career.analytics.CareerGoalsScreenAnalytics
import ru.hh.applicant.feature.career.domain.main.CareerFeature
import ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog.ui.CareerGoalBottomSheetParams
import ru.hh.applicant.feature.career.alrorix.presentation.main.careergoaldialog.ui.model.CareerGoalsUiConverter
import toothpick.Factory
import toothpick.Scope

class CareerGoalViewModel__Factory : Factory<CareerGoalViewModel> {
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): CareerGoalViewModel {
    val targetScope = getTargetScope(scope)
    // The params decide the initial UI state through the converter, so whatever is bound here is
    // what the sheet first shows.
    val param1 = targetScope.getInstance(CareerGoalBottomSheetParams::class.java)
    val param2 = targetScope.getInstance(CareerGoalsUiConverter::class.java)
    val param3 = targetScope.getInstance(CareerGoalsScreenAnalytics::class.java)
    val param4 = targetScope.getInstance(StackNavContainer::class.java)
    val param5 = targetScope.getInstance(CareerFeature::class.java)
    return CareerGoalViewModel(param1, param2, param3, param4, param5)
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
