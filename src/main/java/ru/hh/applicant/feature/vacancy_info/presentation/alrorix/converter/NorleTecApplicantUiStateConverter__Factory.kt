/*
 * Builds a NorleTecApplicantUiStateConverter for Toothpick by resolving fourteen collaborators
 * from a scope and handing them to its constructor. Control enters at createInstance, which first
 * asks getTargetScope where to resolve from and then pulls each dependency from that scope in
 * turn. The boolean methods answer Toothpick's questions about the converter's annotations and
 * hold no state.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter

import ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result.VacancyDescriptionConverter
import ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result.VacancyEmployerConverter
import ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result.VacancyWantToWorkStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyAddressUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyComplaintUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyEmployerRatingUiConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyHeaderUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyKeySkillsUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyRecommendedVacanciesUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyStatisticsUiStateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyVideoUiStateConverter
import ru.hh.shared.core.vacancy.alrorix.converter.CysaNexConverter
import ru.hh.shared.core.vacancy.view.mapper.VacancyDriverLicenseMapper
import ru.hh.shared.core.vacancy.view.mapper.VacancyPublishDateConverter
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick factory for NorleTecApplicantUiStateConverter. The flags below report no singleton,
 * releasable or scope annotation, so Toothpick does not cache the result and each request builds a
 * new converter.
 */
public class NorleTecApplicantUiStateConverter__Factory : Factory<NorleTecApplicantUiStateConverter> {
  /**
   * Each getInstance call may run other factories in turn, so building one converter can build a
   * whole tree of converters and mappers before the constructor runs.
   */
  override fun createInstance(scope: Scope): NorleTecApplicantUiStateConverter {
    val targetScope = getTargetScope(scope)
    // The dependencies are resolved one by one in the same order as the constructor arguments at
    // the return, so param1 is the first argument and param14 the last.
    val param1 = targetScope.getInstance<VacancyHeaderUiStateConverter>(VacancyHeaderUiStateConverter::class.java)
    val param2 = targetScope.getInstance<VacancyStatisticsUiStateConverter>(VacancyStatisticsUiStateConverter::class.java)
    val param3 = targetScope.getInstance<VacancyVideoUiStateConverter>(VacancyVideoUiStateConverter::class.java)
    val param4 = targetScope.getInstance<VacancyEmployerConverter>(VacancyEmployerConverter::class.java)
    val param5 = targetScope.getInstance<VacancyEmployerRatingUiConverter>(VacancyEmployerRatingUiConverter::class.java)
    val param6 = targetScope.getInstance<VacancyWantToWorkStateConverter>(VacancyWantToWorkStateConverter::class.java)
    val param7 = targetScope.getInstance<VacancyDriverLicenseMapper>(VacancyDriverLicenseMapper::class.java)
    val param8 = targetScope.getInstance<VacancyPublishDateConverter>(VacancyPublishDateConverter::class.java)
    // CysaNexConverter, VacancyDriverLicenseMapper and VacancyPublishDateConverter come from
    // shared core packages, while the other eleven come from this feature's packages; all of them
    // are looked up in the same target scope.
    val param9 = targetScope.getInstance<CysaNexConverter>(CysaNexConverter::class.java)
    val param10 = targetScope.getInstance<VacancyAddressUiStateConverter>(VacancyAddressUiStateConverter::class.java)
    val param11 = targetScope.getInstance<VacancyRecommendedVacanciesUiStateConverter>(VacancyRecommendedVacanciesUiStateConverter::class.java)
    val param12 = targetScope.getInstance<VacancyDescriptionConverter>(VacancyDescriptionConverter::class.java)
    val param13 = targetScope.getInstance<VacancyComplaintUiStateConverter>(VacancyComplaintUiStateConverter::class.java)
    val param14 = targetScope.getInstance<VacancyKeySkillsUiStateConverter>(VacancyKeySkillsUiStateConverter::class.java)
    // All fourteen values are passed positionally, so a new constructor parameter needs a new
    // getInstance line and a new argument in the same position.
    return NorleTecApplicantUiStateConverter(param1, param2, param3, param4, param5, param6, param7, param8, param9, param10, param11, param12, param13, param14)
  }

  /**
   * Returning the incoming scope unchanged means the dependencies come from whichever scope asked
   * for the converter, together with what Toothpick finds in that scope's parents, and not from a
   * fixed scope.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }
}
