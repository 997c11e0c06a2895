/*
 * Toothpick factory for the old list's sources. Its one real step, createInstance, takes
 * ResumeListDepsOld from the requesting scope and passes it to the constructor.
 */
package ru.hh.applicant.feature.resume.list.old.di;

import resumelistold.ResumeListDepsOld;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds ResumeListOldSources from the deps in its scope; unscoped, so each request gets a new one.
 */
public final class ResumeListOldSources__Factory implements Factory<ResumeListOldSources> {
  @Override
  public ResumeListOldSources createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // The deps are looked up in this scope or its parents, so some scope on that chain must bind
    // them.
    ResumeListDepsOld deps = scope.getInstance(ResumeListDepsOld.class);
    return new ResumeListOldSources(deps);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the argument keeps the instance in the scope that asked for it.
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
