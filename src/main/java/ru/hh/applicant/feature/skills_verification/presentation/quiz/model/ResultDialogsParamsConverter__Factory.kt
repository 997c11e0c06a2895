/*
 * Toothpick factory for ResultDialogsParamsConverter. It takes the theme repository and the
 * resource source from the scope it is asked in, and passes them in that order to the converter's
 * constructor.
 */
package ru.hh.applicant.feature.skills_verification.presentation.quiz.model

import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class ResultDialogsParamsConverter__Factory : Factory<ResultDialogsParamsConverter> {
  /**
   * Either lookup fails when neither this scope nor its parents can supply that type.
   */
  override fun createInstance(scope: Scope): ResultDialogsParamsConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(AppThemeRepository::class.java) as AppThemeRepository
    val param2 = targetScope.getInstance(ResourceSource::class.java) as ResourceSource
    return ResultDialogsParamsConverter(param1, param2)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All five flags are false, so Toothpick keeps no converter made here.
   */
  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
