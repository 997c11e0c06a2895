/*
 * Tells Toothpick how to build an AutosearchActionsPresenter. The container interactor, the search
 * repository and the schedulers provider are taken from the requesting scope and passed in
 * constructor order. Every flag returns false, so the presenter is built anew on each request
 * rather than cached in a scope.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.container;

import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchVacancyContainerInteractor;
import ru.hh.shared.core.rx.SchedulersProvider;
import search.contracts.SearchRepository;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a AutosearchActionsPresenter from the scope.
 */
public final class AutosearchActionsPresenter__Factory implements Factory<AutosearchActionsPresenter> {
  @Override
  public AutosearchActionsPresenter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    return new AutosearchActionsPresenter(
        targetScope.getInstance(SearchVacancyContainerInteractor.class),
        targetScope.getInstance(SearchRepository.class),
        targetScope.getInstance(SchedulersProvider.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the given scope means the three dependencies resolve where the presenter is asked
    // for.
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
