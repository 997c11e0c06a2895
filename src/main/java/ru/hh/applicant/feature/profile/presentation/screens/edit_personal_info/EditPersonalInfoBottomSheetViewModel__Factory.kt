/*
 * A Toothpick factory that builds EditPersonalInfoBottomSheetViewModel from a scope. It looks up
 * each constructor dependency by type in that scope and passes them by name. The screen key is
 * unwrapped from its ScreenKey holder into a String.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_personal_info

import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.stack.StackNavContainer

import ru.hh.applicant.feature.profile.domain.edit_personal_info.feature.EditPersonalInfoFeature
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetBackPressedConsumer

import toothpick.Factory
import toothpick.Scope

class EditPersonalInfoBottomSheetViewModel__Factory : Factory<EditPersonalInfoBottomSheetViewModel> {
  /**
   * Returns the given scope unchanged, so dependencies are resolved from whatever scope requests
   * the ViewModel.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun createInstance(scope: Scope): EditPersonalInfoBottomSheetViewModel {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(SchedulersProvider::class.java)
    // The ViewModel takes a plain String, so ScreenKey's value is extracted here.
    val param2 = targetScope.getInstance(ScreenKey::class.java).value
    val param3 = targetScope.getInstance(EditPersonalInfoFeature::class.java)
    val param4 = targetScope.getInstance(EditPersonalInfoBottomSheetUiConverter::class.java)
    val param5 = targetScope.getInstance(StackNavContainer::class.java)
    val param6 = targetScope.getInstance(BottomSheetBackPressedConsumer::class.java)
    return EditPersonalInfoBottomSheetViewModel(
      schedulers = param1,
      screenKey = param2,
      feature = param3,
      uiConverter = param4,
      navigation = param5,
      bottomSheetBackPressedConsumer = param6
    )
  }

  /**
   * All five flags are false, so Toothpick neither binds the instance to a scope nor keeps it as a
   * singleton. Each createInstance call builds a new ViewModel.
   */
  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false
}
