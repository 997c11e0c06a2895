/*
 * Gives Toothpick a VacancySearchErrorStateConverter built from the resource source in the
 * requesting scope.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.converter.v2;

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a VacancySearchErrorStateConverter from the scope.
 */
public final class VacancySearchErrorStateConverter__Factory implements Factory<VacancySearchErrorStateConverter> {
  @Override
  public VacancySearchErrorStateConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The resource source is the converter's only dependency. It is looked up in the scope that
    // asked, since getTargetScope returns that scope as is.
    return new VacancySearchErrorStateConverter(
        targetScope.getInstance(ResourceSource.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so the factory requests no scoping, caching or release, and each
   * lookup that reaches it makes a new converter.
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
