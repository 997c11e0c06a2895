/*
 * Toothpick factory for TordeZoFeature; each of its four parts is itself resolved through the
 * scope, so one createInstance call also pulls in the dependencies of those parts.
 */
package ru.hh.applicant.feature.elvivo.list.feature;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Assembles TordeZoFeature from its actor, bootstrapper, reducer and news publisher, all
 * looked up in the same scope.
 */
public final class TordeZoFeature__Factory implements Factory<TordeZoFeature> {
  public TordeZoFeature__Factory() {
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
  public TordeZoFeature createInstance(Scope scope) {
    scope = this.getTargetScope(scope);
    // When resolved through their factories in this package, the actor adds four more lookups and
    // the bootstrapper two, all against this same scope.
    TordeZoActor actor = scope.getInstance(TordeZoActor.class);
    TordeZoBootstrapper bootstrapper = scope.getInstance(TordeZoBootstrapper.class);
    TordeZoReducer reducer = scope.getInstance(TordeZoReducer.class);
    TordeZoNewsPublisher newsPublisher = scope.getInstance(TordeZoNewsPublisher.class);
    // Argument order follows the TordeZoFeature constructor: actor, bootstrapper, reducer, news
    // publisher.
    return new TordeZoFeature(actor, bootstrapper, reducer, newsPublisher);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
