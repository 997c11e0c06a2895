/*
 * Builds a VacancyResultListFeature for Toothpick from six scope instances, passed in the
 * constructor's order. The scope passed in is the lookup scope, and every annotation check answers
 * false.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.list.feature;

import ru.hh.applicant.feature.search_vacancy.full.domain.list.VacancyResultListPaginationFeature;
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams;
import ru.hh.shared.core.rx.SchedulersProvider;
import vacancy.contracts.FavoriteStatus;
import vacancy.contracts.FavoriteVacancyActions;
import vacancy.contracts.VacancyRespondActions;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a VacancyResultListFeature from the scope.
 */
public final class VacancyResultListFeature__Factory implements Factory<VacancyResultListFeature> {
  @Override
  public VacancyResultListFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // VacancyRespondActions fills the hiddenSource parameter and FavoriteStatus fills authSource.
    // Because the types differ from the parameter names, keep this order whenever the constructor
    // changes.
    return new VacancyResultListFeature(
        targetScope.getInstance(VacancyRespondActions.class),
        targetScope.getInstance(FavoriteVacancyActions.class),
        targetScope.getInstance(FavoriteStatus.class),
        targetScope.getInstance(VacancyResultListPaginationFeature.class),
        targetScope.getInstance(SearchVacancyInitParams.class),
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
