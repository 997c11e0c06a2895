/*
 * Toothpick factory for ActionCardsPrefsStorage, whose only dependency is an Android Context.
 */
package ru.hh.applicant.feature.action_cards.data.repository;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new ActionCardsPrefsStorage on each request from the scope's Context.
 */
public final class ActionCardsPrefsStorage__Factory implements Factory<ActionCardsPrefsStorage> {
  @Override
  public ActionCardsPrefsStorage createInstance(Scope scope) {
    // getTargetScope returns the scope unchanged, so the Context must be reachable from the scope
    // the storage is requested from.
    Scope scope1 = getTargetScope(scope);
    android.content.Context param1 = scope1.getInstance(android.content.Context.class);
    return new ActionCardsPrefsStorage(param1);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false, so the class asks for no scope, singleton or release.
   */
  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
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
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
