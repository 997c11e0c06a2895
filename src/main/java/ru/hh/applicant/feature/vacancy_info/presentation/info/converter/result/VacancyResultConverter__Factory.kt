/*
 * Builds VacancyResultConverter for the Toothpick injection library. createInstance looks up each
 * of the twelve constructor dependencies in the given scope and passes them by position, so the
 * lookup order must match the order of the constructor's parameters. The remaining overrides
 * report that the class carries no scope, singleton or releasable annotation.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.converter.result

import ru.hh.applicant.feature.vacancy_info.presentation.info.listener.NorleTecCardClickListener
import ru.hh.shared.core.vacancy.view.mapper.VacancyDriverLicenseMapper
import ru.hh.shared.core.vacancy.view.mapper.VacancyPublishDateConverter
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.converter.ui_state.VacancyAddressUiStateConverter as VacancyAddressConverter
import toothpick.Factory
import toothpick.Scope

/**
 * Silences unchecked-cast warnings for the casts applied to each scope lookup.
 */
@Suppress("UNCHECKED_CAST")
public class VacancyResultConverter__Factory : Factory<VacancyResultConverter> {
  public override fun createInstance(scope: Scope): VacancyResultConverter {
    // getTargetScope returns the scope unchanged, so every dependency is resolved starting from
    // the caller's scope.
    val targetScope = getTargetScope(scope)
    // The alias VacancyAddressConverter names VacancyAddressUiStateConverter, so that class is the
    // key used for the address dependency.
    return VacancyResultConverter(targetScope.getInstance(VacancyWantToWorkStateConverter::class.java) as VacancyWantToWorkStateConverter,
        targetScope.getInstance(VacancyDriverLicenseMapper::class.java) as VacancyDriverLicenseMapper,
        targetScope.getInstance(VacancyRecommendedListConverter::class.java) as VacancyRecommendedListConverter,
        targetScope.getInstance(VacancyDescriptionConverter::class.java) as VacancyDescriptionConverter,
        targetScope.getInstance(VacancyResponseBarConverter::class.java) as VacancyResponseBarConverter,
        targetScope.getInstance(VacancyPublishDateConverter::class.java) as VacancyPublishDateConverter,
        targetScope.getInstance(VacancyKeySkillsConverter::class.java) as VacancyKeySkillsConverter,
        targetScope.getInstance(VacancyMenuStateConverter::class.java) as VacancyMenuStateConverter,
        targetScope.getInstance(VacancyEmployerConverter::class.java) as VacancyEmployerConverter,
        targetScope.getInstance(VacancyAddressConverter::class.java) as VacancyAddressConverter,
        targetScope.getInstance(VacancyHeaderConverter::class.java) as VacancyHeaderConverter,
        targetScope.getInstance(NorleTecCardClickListener::class.java) as NorleTecCardClickListener)
  }

  public override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  /**
   * All five flags return false, so the class declares no scope binding and no singleton or
   * releasable annotation for Toothpick to act on.
   */
  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasReleasableAnnotation(): Boolean = false
}
