/*
 * Tells Toothpick how to build a VacancyResultContainerPresenter. Five objects come from the
 * requesting scope in constructor order: the scope key with its init params, the container
 * interactor, the screen router contract, the resource source and the schedulers provider. Every
 * flag returns false, so the presenter is not scoped, not a singleton and not releasable, and each
 * request builds a new one.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.container;

import ru.hh.applicant.feature.search_vacancy.full.di.ScopeKeyWithInit;
import ru.hh.applicant.feature.search_vacancy.full.domain.container.SearchVacancyContainerInteractor;
import ru.hh.shared.core.rx.SchedulersProvider;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;
import search.contracts.SearchScreenContract;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a VacancyResultContainerPresenter from the scope.
 */
public final class VacancyResultContainerPresenter__Factory implements Factory<VacancyResultContainerPresenter> {
  @Override
  public VacancyResultContainerPresenter createInstance(Scope scope) {
    // The target is the caller's scope, so the presenter reads the ScopeKeyWithInit bound there,
    // which supplies its init params and the scope key it passes when opening the editor.
    Scope targetScope = getTargetScope(scope);
    return new VacancyResultContainerPresenter(
        targetScope.getInstance(ScopeKeyWithInit.class),
        targetScope.getInstance(SearchVacancyContainerInteractor.class),
        targetScope.getInstance(SearchScreenContract.class),
        targetScope.getInstance(ResourceSource.class),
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
