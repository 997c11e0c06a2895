package ru.hh.applicant.feature.elvivo.list.feature;

import toothpick.Factory;
import toothpick.Scope;

/**
 * TordeZoNewsPublisher has no dependencies, so createInstance ignores the scope and
 * never calls getTargetScope. Each request yields a new, uncached publisher.
 */
public final class TordeZoNewsPublisher__Factory implements Factory<TordeZoNewsPublisher> {
  public TordeZoNewsPublisher__Factory() {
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
  public TordeZoNewsPublisher createInstance(Scope scope) {
    return new TordeZoNewsPublisher();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
