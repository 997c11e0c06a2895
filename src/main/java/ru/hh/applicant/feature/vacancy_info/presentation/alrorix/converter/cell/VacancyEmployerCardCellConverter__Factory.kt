/*
 * Toothpick factory that builds a VacancyEmployerCardCellConverter. createInstance resolves the
 * header converter, the badge-cards converter, the want-to-work converter and the card click
 * listener from the scope. It passes them to the constructor in that order. All five annotation
 * flags return false, so the factory declares no scope, singleton or releasable binding for the
 * converter.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import androidx.compose.runtime.internal.StabilityInferred
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyEmployerCardClickListener
import ru.hh.shared.core.ui.employers_badges.converter.EmployerBadgeCardsCellConverter
import toothpick.Factory
import toothpick.Scope

@StabilityInferred(parameters = 1)
public class VacancyEmployerCardCellConverter__Factory : Factory<VacancyEmployerCardCellConverter> {
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): VacancyEmployerCardCellConverter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(VacancyEmployerHeaderCellConverter::class.java) as VacancyEmployerHeaderCellConverter
    val param2 = targetScope.getInstance(EmployerBadgeCardsCellConverter::class.java) as EmployerBadgeCardsCellConverter
    val param3 = targetScope.getInstance(VacancyWantToWorkCellConverter::class.java) as VacancyWantToWorkCellConverter
    val param4 = targetScope.getInstance(VacancyEmployerCardClickListener::class.java) as VacancyEmployerCardClickListener
    return VacancyEmployerCardCellConverter(param1, param2, param3, param4)
  }

  /**
   * Returning the given scope unchanged means each dependency is resolved in whatever scope asked
   * for the converter.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope
}
