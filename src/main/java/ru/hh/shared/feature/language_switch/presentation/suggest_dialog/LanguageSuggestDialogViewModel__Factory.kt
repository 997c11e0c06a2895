/*
 * Builds LanguageSuggestDialogViewModel for Toothpick, resolving its five constructor dependencies
 * from the given scope in constructor order. It resolves from that same scope and reports no
 * scope, singleton or releasable annotations.
 */
package ru.hh.shared.feature.language_switch.presentation.suggest_dialog

import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.context.ContextSource
import ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature
import toothpick.Factory
import toothpick.Scope

public class LanguageSuggestDialogViewModel__Factory : Factory<LanguageSuggestDialogViewModel> {
  override fun createInstance(scope: Scope): LanguageSuggestDialogViewModel {
    val targetScope = getTargetScope(scope)
    // LanguageSuggestDialogParams is resolved like the other dependencies, so the dialog's params
    // instance must be bound in the scope before the view model is created.
    return LanguageSuggestDialogViewModel(targetScope.getInstance(ru.hh.shared.feature.language_switch.presentation.suggest_dialog.LanguageSuggestDialogParams::class.java) as LanguageSuggestDialogParams, targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.context.ContextSource::class.java) as ContextSource, targetScope.getInstance(ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature::class.java) as LanguageSwitchFeature, targetScope.getInstance(ru.hh.shared.feature.language_switch.presentation.suggest_dialog.LanguageSuggestDialogAnalytics::class.java) as LanguageSuggestDialogAnalytics, targetScope.getInstance(ru.hh.shared.core.rx.SchedulersProvider::class.java) as SchedulersProvider
  )
  }

  /**
   * No parent scope is looked up, so the params and other bindings must be visible from the scope
   * passed in.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasReleasableAnnotation() = false

  override fun hasScopeAnnotation() = false

  override fun hasSingletonAnnotation() = false

  override fun hasProvidesSingletonAnnotation() = false

  override fun hasProvidesReleasableAnnotation() = false
}
