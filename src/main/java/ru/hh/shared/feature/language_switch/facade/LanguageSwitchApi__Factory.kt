/*
 * Builds LanguageSwitchApi for Toothpick by resolving each of its seven constructor dependencies
 * from the given scope. It passes them in constructor order. The target scope is the scope passed
 * in, and every annotation flag reports false, so the factory declares no scope, singleton or
 * releasable binding.
 */
package ru.hh.shared.feature.language_switch.facade

import android.content.Context
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import ru.hh.shared.feature.language_switch.data.LanguageRepository
import ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature
import ru.hh.shared.feature.language_switch.domain.WebUrlLocalization
import toothpick.Factory
import toothpick.Scope

public class LanguageSwitchApi__Factory : Factory<LanguageSwitchApi> {
  override fun createInstance(scope: Scope): LanguageSwitchApi {
    val targetScope = getTargetScope(scope)
    // Each dependency, including LanguageSwitchDeps and Context, must already be bound in the
    // scope; arguments are positional, so their order must match the constructor.
    return LanguageSwitchApi(targetScope.getInstance(ru.hh.shared.feature.language_switch.domain.LanguageSwitchFeature::class.java) as LanguageSwitchFeature, targetScope.getInstance(ru.hh.shared.feature.language_switch.data.LanguageRepository::class.java) as LanguageRepository, targetScope.getInstance(android.content.Context::class.java) as Context, targetScope.getInstance(ru.hh.shared.feature.language_switch.facade.LanguageSwitchDeps::class.java) as LanguageSwitchDeps, targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java) as ResourceSource, targetScope.getInstance(ru.hh.shared.feature.language_switch.domain.WebUrlLocalization::class.java) as WebUrlLocalization, targetScope.getInstance(ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService::class.java) as ApplicationInfoService
  )
  }

  /**
   * No parent scope is looked up, so the bindings must be visible from the caller's scope.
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
