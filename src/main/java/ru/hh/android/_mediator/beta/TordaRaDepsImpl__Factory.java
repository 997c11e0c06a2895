/*
 * Creates TordaRaDepsImpl by resolving ApplicantAuthInteractor and AppFeatureConfig from the
 * supplied scope and passing them to its constructor. No scoping annotations are reported, so
 * Toothpick builds a new instance for every injection instead of reusing one.
 */
package ru.hh.android._mediator.beta;

import appconfig.AppFeatureConfig;

import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class TordaRaDepsImpl__Factory implements Factory<TordaRaDepsImpl> {
  @Override public TordaRaDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      // Lookups run in constructor parameter order, and getInstance throws if either type cannot
      // be resolved from this scope.
      ApplicantAuthInteractor param1 = scopeOfTheClassToInstantiate.getInstance(ApplicantAuthInteractor.class);
      AppFeatureConfig param2 = scopeOfTheClassToInstantiate.getInstance(AppFeatureConfig.class);
      return new TordaRaDepsImpl(param1, param2);
    }
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
