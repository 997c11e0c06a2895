/*
 * Toothpick factory for ResumeListProfileDepsImpl, which takes no constructor arguments, so
 * createInstance never uses the scope; all annotation flags are false, so no caching is requested.
 */
package ru.hh.android._mediator.resume.list.deps;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumeListProfileDepsImpl__Factory implements Factory<ResumeListProfileDepsImpl> {
  @Override
  public Scope getTargetScope(Scope registryScope) {
    return registryScope;
  }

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
  public ResumeListProfileDepsImpl createInstance(Scope scope) {
    // A fresh object is built on each call, since nothing here stores it.
    return new ResumeListProfileDepsImpl();
  }
}
