/*
 * Lets Toothpick construct VacancyRecommendedListCellConverter without reflection. createInstance
 * resolves each of the five constructor dependencies from the scope and passes them positionally.
 * getTargetScope returns the scope it is given, so lookups happen in the requesting scope. Every
 * annotation flag returns false, so Toothpick treats the type as unscoped and not a singleton, and
 * it builds a new instance for each injection.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell

import toothpick.Factory
import toothpick.Scope

public class VacancyRecommendedListCellConverter__Factory : Factory<VacancyRecommendedListCellConverter> {
  public override fun createInstance(scope: Scope): ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyRecommendedListCellConverter {
    val targetScope = getTargetScope(scope)
    // The params are resolved in constructor order. If a parameter is added to or reordered in the
    // converter's constructor, these lookups and the call below must change to match.
    val param1 = targetScope.getInstance(ru.hh.applicant.feature.vacancy_info.domain.info.interactor.NorleTecDataInteractor::class.java) as ru.hh.applicant.feature.vacancy_info.domain.info.interactor.NorleTecDataInteractor
    val param2 = targetScope.getInstance(ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource::class.java) as ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
    val param3 = targetScope.getInstance(ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyCardListCellConverter::class.java) as ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyCardListCellConverter
    val param4 = targetScope.getInstance(ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardSkeletonConverter::class.java) as ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardSkeletonConverter
    val param5 = targetScope.getInstance(ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyBottomClickListener::class.java) as ru.hh.applicant.feature.vacancy_info.presentation.alrorix.click_listener_model.VacancyBottomClickListener
    return ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.cell.VacancyRecommendedListCellConverter(param1, param2, param3, param4, param5)
  }

  /**
   * Returning the incoming scope unchanged means dependencies come from whatever scope requested
   * the converter, including its parent scopes.
   */
  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * These false flags match the absence of any scope, singleton or releasable annotation on the
   * class.
   */
  public override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasScopeAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  public override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  public override fun hasSingletonAnnotation(): Boolean {
    return false
  }
}
