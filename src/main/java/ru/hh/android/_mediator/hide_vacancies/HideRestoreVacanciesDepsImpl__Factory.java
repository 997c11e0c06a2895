/*
 * Builds HideRestoreVacanciesDepsImpl for Toothpick from three scope bindings covering navigation,
 * applicant auth and package data, passed to the constructor in the order fetched. The flag
 * overrides all return false, so the instance is created fresh per request and bound to no
 * particular scope.
 */
package ru.hh.android._mediator.hide_vacancies;

import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;
import ru.hh.shared.core.data_source.region.PackageSource;

import toothpick.Factory;
import toothpick.Scope;

public final class HideRestoreVacanciesDepsImpl__Factory implements Factory<HideRestoreVacanciesDepsImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public HideRestoreVacanciesDepsImpl createInstance(Scope scope) {
    // No target-scope redirection happens here, so lookups use whichever scope the caller
    // supplied.
    scope = getTargetScope(scope);
    RootNavigationDispatcher param1 = (RootNavigationDispatcher) scope.getInstance(RootNavigationDispatcher.class);
    ApplicantAuthInteractor param2 = (ApplicantAuthInteractor) scope.getInstance(ApplicantAuthInteractor.class);
    PackageSource param3 = (PackageSource) scope.getInstance(PackageSource.class);
    return new HideRestoreVacanciesDepsImpl(
       param1
      , param2
      , param3
    );
  }

  @Override
  public boolean hasSingletonAnnotation() {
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
  public Scope getTargetScope(Scope scope) {
    // Returning the argument unchanged lets the factory work in any scope.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }
}
