/*
 * Supplies ResumeProfileBuilderDepsImpl to Toothpick. createInstance fetches a location
 * interactor, an area interactor and a user interactor from the requesting scope. It passes them
 * to the constructor in that order.
 */
package ru.hh.android._mediator.resume_profile_builder;

import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor;
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ResumeProfileBuilderDepsImpl__Factory implements Factory<ResumeProfileBuilderDepsImpl> {
  /**
   * The scope is used as given, so dependencies resolve from the caller's scope and its parents.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Every has*Annotation method returns false, so the injector sees no singleton, scope or
   * releasable marking and keeps no shared instance.
   */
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
  public ResumeProfileBuilderDepsImpl createInstance(Scope scope) {
    // Argument order must match the constructor's parameters: location, then area, then user.
    Scope targetScope = getTargetScope(scope);
    LocationInteractor locationInteractor = targetScope.getInstance(LocationInteractor.class);
    AreaInteractor areaInteractor = targetScope.getInstance(AreaInteractor.class);
    UserInteractor userInteractor = targetScope.getInstance(UserInteractor.class);
    ResumeProfileBuilderDepsImpl resumeProfileBuilderDepsImpl = new ResumeProfileBuilderDepsImpl(locationInteractor, areaInteractor, userInteractor);
    return resumeProfileBuilderDepsImpl;
  }
}
