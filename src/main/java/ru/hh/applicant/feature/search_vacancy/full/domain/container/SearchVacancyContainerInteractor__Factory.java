/*
 * Toothpick factory that builds a SearchVacancyContainerInteractor from four scope bindings: the
 * CoachRepository, the SearchSessionFeature, the CurrentSearchStore and the SchedulersProvider.
 * getTargetScope returns the scope passed in. Every annotation flag is false, so the factory keeps
 * no instance, and each lookup through it makes a new interactor.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.container;

import ru.hh.applicant.feature.search_vacancy.full.domain.session.SearchSessionFeature;
import ru.hh.shared.core.rx.SchedulersProvider;
import ru.hh.shared.core.ui.coach.domain.repository.CoachRepository;
import search.contracts.CurrentSearchStore;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a SearchVacancyContainerInteractor from the scope.
 */
public final class SearchVacancyContainerInteractor__Factory implements Factory<SearchVacancyContainerInteractor> {
  @Override
  public SearchVacancyContainerInteractor createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The lookups follow constructor order, coach repository first and schedulers last, and each
    // resolves in the given scope or a parent of it.
    return new SearchVacancyContainerInteractor(
        targetScope.getInstance(CoachRepository.class),
        targetScope.getInstance(SearchSessionFeature.class),
        targetScope.getInstance(CurrentSearchStore.class),
        targetScope.getInstance(SchedulersProvider.class));
  }

  @Override
  public Scope getTargetScope(Scope scope) {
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
