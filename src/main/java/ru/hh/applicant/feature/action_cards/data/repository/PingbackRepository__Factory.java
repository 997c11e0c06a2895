/*
 * Toothpick factory that builds a PingbackRepository from three dependencies fetched out of the
 * scope handed to createInstance: ActionCardsApi, ActionCardsPrefsStorage and ActionCardsDeps. The
 * annotation methods all answer false, so nothing here makes the repository a singleton or ties it
 * to a scope.
 */
package ru.hh.applicant.feature.action_cards.data.repository;

import toothpick.Factory;
import toothpick.Scope;

public final class PingbackRepository__Factory implements Factory<ru.hh.applicant.feature.action_cards.data.repository.PingbackRepository> {
  @Override
  public ru.hh.applicant.feature.action_cards.data.repository.PingbackRepository createInstance(Scope scope) {
    // Resolves the target scope once and reuses it for all three lookups. Because getTargetScope
    // returns its argument, that is the caller's own scope, and each dependency must be bound
    // there or in an ancestor.
    Scope scope1 = getTargetScope(scope);
    ru.hh.applicant.feature.action_cards.data.source.ActionCardsApi param1 = scope1.getInstance(ru.hh.applicant.feature.action_cards.data.source.ActionCardsApi.class);
    ru.hh.applicant.feature.action_cards.data.repository.ActionCardsPrefsStorage param2 = scope1.getInstance(ru.hh.applicant.feature.action_cards.data.repository.ActionCardsPrefsStorage.class);
    app.applicant2.ActionCardsDeps param3 = scope1.getInstance(app.applicant2.ActionCardsDeps.class);
    return new ru.hh.applicant.feature.action_cards.data.repository.PingbackRepository(param1, param2, param3);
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
