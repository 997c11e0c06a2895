/*
 * Toothpick factory that builds a CompetitorVacanciesFeature from the VacancyListSource, the
 * search's init params and the SchedulersProvider bound in the scope. The init params supply the
 * hhtm label of each request the feature makes, and the schedulers move that request to the
 * background and its results back to the main thread. No annotation flag is set, so each
 * createInstance gives a new feature starting from Empty.
 */
package ru.hh.applicant.feature.search_vacancy.full.domain.branding;

import ru.hh.applicant.feature.search_vacancy.full.data.search.source.VacancyListSource;
import ru.hh.applicant.feature.search_vacancy.full.domain.session.model.SearchVacancyInitParams;
import ru.hh.shared.core.rx.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a CompetitorVacanciesFeature from the scope.
 */
public final class CompetitorVacanciesFeature__Factory implements Factory<CompetitorVacanciesFeature> {
  @Override
  public CompetitorVacanciesFeature createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Arguments are resolved in constructor order from the given scope, which is also the target
    // scope.
    return new CompetitorVacanciesFeature(
        targetScope.getInstance(VacancyListSource.class),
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
