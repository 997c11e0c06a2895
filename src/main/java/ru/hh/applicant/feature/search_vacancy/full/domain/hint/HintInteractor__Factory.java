/*
 * Lets Toothpick build a HintInteractor, which takes no dependencies, so createInstance only
 * constructs one. getTargetScope hands back the scope it was given, and every annotation check
 * answers false, so the factory declares no scope, singleton or releasable rule.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.hint;


import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a HintInteractor from the scope.
 */
public final class HintInteractor__Factory implements Factory<HintInteractor> {
  @Override
  public HintInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new HintInteractor();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
