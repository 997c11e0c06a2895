/*
 * Lets Toothpick build NorleTecContentTopCellsConverter. createInstance resolves the employer card
 * converter and the top click listener from the scope returned by getTargetScope and passes them
 * by name. The flag methods all return false, reporting no scope, singleton or releasable
 * annotations.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyTopClickListener
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyEmployerCardCellConverter
import toothpick.Factory
import toothpick.Scope

/**
 * Supplies NorleTecContentTopCellsConverter with the employer card converter and the top click
 * listener, both taken from the given scope.
 */
public class NorleTecContentTopCellsConverter__Factory : Factory<NorleTecContentTopCellsConverter> {
  override fun createInstance(scope: Scope): NorleTecContentTopCellsConverter {
    val targetScope = getTargetScope(scope)
    // The click listener is resolved like any other dependency, so the converter uses whichever
    // VacancyTopClickListener this scope provides.
    val param1 = targetScope.getInstance(VacancyEmployerCardCellConverter::class.java)
    val param2 = targetScope.getInstance(VacancyTopClickListener::class.java)
    return NorleTecContentTopCellsConverter(
        employerCardUiStateConverter = param1,
        topClickListener = param2,
    )
  }

  /**
   * Identity: lookups run in the scope that asked for the converter.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
