/*
 * Assembles VacancyStatusDataRepository for Toothpick by fetching a VacancyStatusDao and a
 * VacancyStatusConverter from the scope that asks and passing them to the constructor. Every
 * annotation check answers false, so the injector treats the repository as unscoped.
 */
package ru.hh.applicant.feature.search_vacancy.full.data.search;

import app.storage.dao.VacancyStatusDao;

import ru.hh.applicant.feature.search_vacancy.full.data.search.converter.VacancyStatusConverter;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("rawtypes")
public final class VacancyStatusDataRepository__Factory implements Factory<VacancyStatusDataRepository> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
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
  public VacancyStatusDataRepository createInstance(Scope scope) {
    // targetScope equals the incoming scope, so the DAO and converter are whatever that scope or
    // its ancestors provide, and the repository has no say in which.
    Scope targetScope = getTargetScope(scope);
    VacancyStatusDao vacancyStatusDao = targetScope.getInstance(VacancyStatusDao.class);
    VacancyStatusConverter vacancyStatusConverter = targetScope.getInstance(VacancyStatusConverter.class);
    return new VacancyStatusDataRepository(vacancyStatusDao, vacancyStatusConverter);
  }
}
