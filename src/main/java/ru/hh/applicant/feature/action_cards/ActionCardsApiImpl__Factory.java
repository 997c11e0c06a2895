/*
 * Builds an ActionCardsApiImpl for Toothpick by looking up its one ActionCardsDeps dependency in
 * the scope passed to createInstance. Every annotation query answers false, so this factory marks
 * nothing as singleton, scoped or releasable.
 */
package ru.hh.applicant.feature.action_cards;

import toothpick.Factory;
import toothpick.Scope;

public final class ActionCardsApiImpl__Factory implements Factory<ru.hh.applicant.feature.action_cards.ActionCardsApiImpl> {
  @Override
  public ru.hh.applicant.feature.action_cards.ActionCardsApiImpl createInstance(Scope scope) {
    // getTargetScope hands the scope back unchanged, so ActionCardsDeps must be reachable from the
    // caller's scope or one of its parents.
    app.applicant2.ActionCardsDeps param1 = getTargetScope(scope).getInstance(app.applicant2.ActionCardsDeps.class);
    return new ru.hh.applicant.feature.action_cards.ActionCardsApiImpl(param1);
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
