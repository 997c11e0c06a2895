/*
 * Toothpick factory for VacancyQuestionsCellConverter. createInstance looks up the ResourceSource
 * and the body click listener in the given scope and passes them to the constructor in that order.
 * All annotation flags return false, so no scope, singleton or releasable marking is declared.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyBodyClickListener
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
public class VacancyQuestionsCellConverter__Factory : Factory<VacancyQuestionsCellConverter> {
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): VacancyQuestionsCellConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(ResourceSource::class.java) as ResourceSource
    val param2 = targetScope.getInstance(VacancyBodyClickListener::class.java) as VacancyBodyClickListener
    return VacancyQuestionsCellConverter(param1, param2)
  }

  /**
   * The incoming scope is returned unchanged, so both lookups use the caller's scope.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope
}
