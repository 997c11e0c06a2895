/*
 * Builds EditRelocationBottomSheetViewModel for Toothpick. createInstance resolves each of the
 * seven constructor dependencies from the target scope, in the order the constructor declares
 * them. The target scope is the scope passed in. Every annotation flag reports false, so the
 * factory marks no scope, singleton or releasable binding, and each call constructs a new view
 * model.
 */
package ru.hh.applicant.feature.profile.presentation.screens.edit_relocation

import toothpick.Factory
import toothpick.Scope

@Suppress("ClassName", "RedundantVisibilityModifier")
public class EditRelocationBottomSheetViewModel__Factory : Factory<ru.hh.applicant.feature.profile.presentation.screens.edit_relocation.EditRelocationBottomSheetViewModel> {
  public override fun createInstance(scope: Scope): ru.hh.applicant.feature.profile.presentation.screens.edit_relocation.EditRelocationBottomSheetViewModel {
    val scopeActual = this.getTargetScope(scope)
    // Arguments are positional, so their order must match the constructor's parameter order. Any
    // change to the constructor's parameters must be mirrored in this list.
    return ru.hh.applicant.feature.profile.presentation.screens.edit_relocation.EditRelocationBottomSheetViewModel(scopeActual.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java),
    scopeActual.getInstance(ru.hh.applicant.feature.profile.domain.EditRelocationFeature::class.java),
    scopeActual.getInstance(com.github.terrakok.modo.stack.StackNavContainer::class.java),
    scopeActual.getInstance(ru.hh.applicant.feature.profile.analytics.EditRelocationBottomSheetAnalytics::class.java),
    scopeActual.getInstance(ru.hh.applicant.feature.profile.presentation.screens.edit_relocation.converter.EditRelocationBottomSheetUiConverter::class.java),
    scopeActual.getInstance(com.github.terrakok.modo.ScreenKey::class.java),
    scopeActual.getInstance(ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetBackPressedConsumer::class.java)
    )
  }

  /**
   * Returning the given scope unchanged means dependencies are resolved from whichever scope asked
   * for the instance.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
