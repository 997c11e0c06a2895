/*
 * Toothpick factory that builds a ResumesForMergeNetworkConverter by pulling its five
 * collaborators from the scope it is given and passing them to the constructor. The collaborators
 * are converters for metro, language items, driver licence info, relocation and date moments.
 * Every annotation flag returns false and getTargetScope returns the scope unchanged, so Toothpick
 * neither caches the result nor moves creation to another scope.
 */
package ru.hh.applicant.feature.resume.merge_wizard.data.converter;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumesForMergeNetworkConverter__Factory implements Factory<ResumesForMergeNetworkConverter> {
  /**
   * Hands back the scope it was given, so the converter's five dependencies are looked up in the
   * scope that asked for it.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public ru.hh.applicant.feature.resume.merge_wizard.data.converter.ResumesForMergeNetworkConverter createInstance(
      Scope scope) {
    // Dependencies are fetched in the order of the constructor parameters they fill, and a new
    // converter is built on every call because nothing here caches it.
    Scope targetScope = getTargetScope(scope);
    ru.hh.applicant.feature.resume.core.network.mapper.resume.ResumeMetroNetworkConverter resumeMetroNetworkConverter0 = targetScope.getInstance(ru.hh.applicant.feature.resume.core.network.mapper.resume.ResumeMetroNetworkConverter.class);
    ru.hh.shared.core.network.model.vacancy.mappers.LanguageItemNetworkConverter languageItemNetworkConverter1 = targetScope.getInstance(ru.hh.shared.core.network.model.vacancy.mappers.LanguageItemNetworkConverter.class);
    ru.hh.applicant.feature.resume.core.network.mapper.resume.DriverLicenseInfoNetworkConverter driverLicenseInfoNetworkConverter2 = targetScope.getInstance(ru.hh.applicant.feature.resume.core.network.mapper.resume.DriverLicenseInfoNetworkConverter.class);
    ru.hh.shared.core.ui.framework.time_duration.DateMomentUiConverter dateMomentUiConverter3 = targetScope.getInstance(ru.hh.shared.core.ui.framework.time_duration.DateMomentUiConverter.class);
    ru.hh.applicant.feature.resume.core.network.mapper.resume.RelocationNetworkConverter relocationNetworkConverter4 = targetScope.getInstance(ru.hh.applicant.feature.resume.core.network.mapper.resume.RelocationNetworkConverter.class);
    return new ResumesForMergeNetworkConverter(resumeMetroNetworkConverter0, languageItemNetworkConverter1, driverLicenseInfoNetworkConverter2, dateMomentUiConverter3, relocationNetworkConverter4);
  }
}
