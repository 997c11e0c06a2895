/*
 * Supplies SkillsSectionUiConverter to Toothpick. It resolves a ResourceSource, an
 * AldaLixVerificationCardUiConverter and a ResumeKeySkillsCardUiConverter from the requesting
 * scope and passes them to the constructor in that order. Every annotation flag is false, so the
 * injector keeps no instance and calls createInstance for each request.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters;

import ru.hh.applicant.feature.resume.core.profile.base_ui.model.mapping.AldaLixVerificationCardUiConverter;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

public final class SkillsSectionUiConverter__Factory implements Factory<SkillsSectionUiConverter> {
  @Override
  public SkillsSectionUiConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    ResourceSource resourceSource = targetScope.getInstance(ResourceSource.class);
    AldaLixVerificationCardUiConverter aldaLixVerificationCardUiConverter = targetScope.getInstance(AldaLixVerificationCardUiConverter.class);
    // ResumeKeySkillsCardUiConverter needs no import because it sits in this package. Like the
    // other two, it is resolved by class, so the scope must be able to provide it whenever this
    // factory runs.
    ResumeKeySkillsCardUiConverter resumeKeySkillsCardUiConverter = targetScope.getInstance(ResumeKeySkillsCardUiConverter.class);
    return new SkillsSectionUiConverter(resourceSource, aldaLixVerificationCardUiConverter, resumeKeySkillsCardUiConverter);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
