/*
 * Toothpick factory for SearchStateMigrationMediator in which createInstance builds it with the
 * no-argument constructor and never reads the scope. getTargetScope hands back the scope it
 * receives, and each annotation check returns false, so no singleton, scope or releasable flag is
 * set.
 */
package ru.hh.android.di.module.mediator;

import toothpick.Factory;
import toothpick.Scope;

public final class SearchStateMigrationMediator__Factory implements Factory<SearchStateMigrationMediator> {
  @Override
  public SearchStateMigrationMediator createInstance(Scope scope) {
    return new SearchStateMigrationMediator();
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
