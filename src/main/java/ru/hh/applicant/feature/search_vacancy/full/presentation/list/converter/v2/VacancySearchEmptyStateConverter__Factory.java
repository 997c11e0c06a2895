/*
 * Creates a VacancySearchEmptyStateConverter from the resource source and the search extended info
 * converter found in the requesting scope.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2;

import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a VacancySearchEmptyStateConverter from the scope.
 */
public final class VacancySearchEmptyStateConverter__Factory implements Factory<VacancySearchEmptyStateConverter> {
  @Override
  public VacancySearchEmptyStateConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The resource source comes first and the extended info converter second, matching the
    // constructor. Both are looked up in the caller's own scope, because getTargetScope hands that
    // scope back unchanged.
    return new VacancySearchEmptyStateConverter(
        targetScope.getInstance(ResourceSource.class),
        targetScope.getInstance(SearchExtendedInfoConverter.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so the factory asks Toothpick for no scoping, no singleton caching
   * and no release of the converter.
   */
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
