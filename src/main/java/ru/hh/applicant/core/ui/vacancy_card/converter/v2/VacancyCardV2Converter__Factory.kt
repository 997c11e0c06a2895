/*
 * Creates VacancyCardV2Converter instances for Toothpick. createInstance resolves each of the
 * seven dependencies by class from the given scope and passes them to the constructor.
 */
package ru.hh.applicant.core.ui.vacancy_card.converter.v2

import ru.hh.applicant.core.ui.vacancy_card.analytics.VacancyCardAnalytics
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardBodyUiConverter
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardButtonsUiConverter
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardClickListenersUiConverter
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardClickModelUiConverter
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardEmployerUiConverter
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardHeaderUiConverter
import toothpick.Factory
import toothpick.Scope

class VacancyCardV2Converter__Factory : Factory<VacancyCardV2Converter> {

  /**
   * All five annotation checks return false. Toothpick therefore does not keep the converter as a
   * singleton or releasable instance and does not tie it to a particular scope.
   */
  override fun hasReleasableAnnotation(): kotlin.Boolean = false

  override fun hasSingletonAnnotation(): kotlin.Boolean = false

  override fun hasProvidesSingletonAnnotation(): kotlin.Boolean = false

  override fun hasScopeAnnotation(): kotlin.Boolean = false

  override fun hasProvidesReleasableAnnotation(): kotlin.Boolean = false

  /**
   * No scope annotation is declared, so the scope passed in is used as is, and dependencies
   * resolve from it and its parents.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun createInstance(scope: Scope): VacancyCardV2Converter {
    val targetScope = getTargetScope(scope)
    val param1 = targetScope.getInstance(VacancyCardHeaderUiConverter::class.java)
    val param2 = targetScope.getInstance(VacancyCardEmployerUiConverter::class.java)
    val param3 = targetScope.getInstance(VacancyCardBodyUiConverter::class.java)
    val param4 = targetScope.getInstance(VacancyCardButtonsUiConverter::class.java)
    val param5 = targetScope.getInstance(VacancyCardClickModelUiConverter::class.java)
    val param6 = targetScope.getInstance(VacancyCardClickListenersUiConverter::class.java)
    val param7 = targetScope.getInstance(VacancyCardAnalytics::class.java)
    // The argument order follows the constructor's parameter list. Click model comes before click
    // listeners here, just as it does in the constructor.
    return VacancyCardV2Converter(param1, param2, param3, param4, param5, param6, param7)
  }
}
