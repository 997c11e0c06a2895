/*
 * Toothpick factory that builds an ApplicantServiceDisplayableItemConverter from a resource source
 * and the app theme repository, both taken from the requesting scope; nothing is cached, so every
 * request yields a new converter.
 */
package ru.hh.applicant.feature.elvivo.list.presentation.converter;

import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

public final class ApplicantServiceDisplayableItemConverter__Factory implements Factory<ApplicantServiceDisplayableItemConverter> {
  public ApplicantServiceDisplayableItemConverter__Factory() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public ApplicantServiceDisplayableItemConverter createInstance(Scope scope) {
    // getTargetScope hands back its argument, so both lookups go to the caller's scope rather than
    // to an annotated one.
    scope = this.getTargetScope(scope);
    ResourceSource resourceSource = scope.getInstance(ResourceSource.class);
    // BrileVoUiComposeModelConverter's factory also requests AppThemeRepository; whether both
    // converters get one object depends on how that type is bound.
    AppThemeRepository appThemeRepository = scope.getInstance(AppThemeRepository.class);
    return new ApplicantServiceDisplayableItemConverter(resourceSource, appThemeRepository);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
