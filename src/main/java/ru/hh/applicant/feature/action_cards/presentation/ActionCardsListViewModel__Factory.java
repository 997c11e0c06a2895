/*
 * Builds an ActionCardsListViewModel for Toothpick by pulling five dependencies from the given
 * scope and passing them to its constructor. getTargetScope hands back the same scope, so
 * createInstance resolves everything in the scope it was called with. Every annotation flag
 * returns false, so each request yields a fresh view model that is not cached.
 */
package ru.hh.applicant.feature.action_cards.presentation;

import app.applicant2.ActionCardsDeps;
import ru.hh.applicant.feature.action_cards.domain.mvi.ActionCardsFeature;
import ru.hh.applicant.feature.action_cards.presentation.converter.ActionCardsListCellConverter;
import ru.hh.applicant.feature.action_cards.presentation.converter.ApiRequestErrorConverter;
import ru.hh.shared.core.rx.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class ActionCardsListViewModel__Factory implements Factory<ru.hh.applicant.feature.action_cards.presentation.ActionCardsListViewModel> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public ru.hh.applicant.feature.action_cards.presentation.ActionCardsListViewModel createInstance(
      Scope scope) {
    // Since getTargetScope returns its argument, currentScope is the caller's scope, and each
    // lookup may also be answered by a parent scope through Toothpick's normal resolution.
    Scope currentScope = getTargetScope(scope);
    SchedulersProvider schedulersProvider = currentScope.getInstance(SchedulersProvider.class);
    ActionCardsDeps actionCardsDeps = currentScope.getInstance(ActionCardsDeps.class);
    ActionCardsFeature actionCardsFeature = currentScope.getInstance(ActionCardsFeature.class);
    ActionCardsListCellConverter actionCardsListCellConverter = currentScope.getInstance(ActionCardsListCellConverter.class);
    ApiRequestErrorConverter apiRequestErrorConverter = currentScope.getInstance(ApiRequestErrorConverter.class);
    // Arguments are passed by position, so this order must stay in step with the view model
    // constructor's parameter list.
    return new ru.hh.applicant.feature.action_cards.presentation.ActionCardsListViewModel(schedulersProvider, actionCardsDeps, actionCardsFeature, actionCardsListCellConverter, apiRequestErrorConverter);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
