/*
 * Toothpick factory that builds a CareerInteractor from the ResumeProfessionRepository and the
 * SearchSessionFeature of the scope. The interactor follows the searched position in whatever
 * session feature this scope resolves, so the binding decides which search its career offers
 * track. All annotation flags are false, so no instance is cached.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.career;

import ru.hh.applicant.feature.search_vacancy.full.domain.session.SearchSessionFeature;
import search.contracts.ResumeProfessionRepository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a CareerInteractor from the scope.
 */
public final class CareerInteractor__Factory implements Factory<CareerInteractor> {
  @Override
  public CareerInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Repository first, then session feature, matching the constructor's order.
    return new CareerInteractor(
        targetScope.getInstance(ResumeProfessionRepository.class),
        targetScope.getInstance(SearchSessionFeature.class));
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
