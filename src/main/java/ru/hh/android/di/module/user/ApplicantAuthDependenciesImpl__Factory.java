/*
 * Supplies ApplicantAuthDependenciesImpl to Toothpick. createInstance pulls seven collaborators
 * from the requesting scope and passes them to the constructor in that order: the app database,
 * resource source, auth interactor, country code repository, URI source, feature config and root
 * navigation dispatcher. ApplicantDeepLinkResolver__Factory also requests several of these types,
 * so both objects receive whatever the scope binds for them. Since every flag is false, each
 * request builds a new dependencies object.
 */
package ru.hh.android.di.module.user;

import database.AppDatabase;

import appconfig.AppFeatureConfig;

import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;
import ru.hh.shared.core.data_source.region.CountryCodeRepository;
import ru.hh.shared.core.data_source.region.UriSource;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

public final class ApplicantAuthDependenciesImpl__Factory implements Factory<ApplicantAuthDependenciesImpl> {
  @Override
  public ApplicantAuthDependenciesImpl createInstance(Scope scope) {
    // Lookups happen in the scope that asked, since getTargetScope returns it unchanged.
    Scope targetScope = getTargetScope(scope);
    AppDatabase appDatabase = targetScope.getInstance(AppDatabase.class);
    ResourceSource resourceSource = targetScope.getInstance(ResourceSource.class);
    ApplicantAuthInteractor applicantAuthInteractor = targetScope.getInstance(ApplicantAuthInteractor.class);
    CountryCodeRepository countryCodeRepository = targetScope.getInstance(CountryCodeRepository.class);
    UriSource uriSource = targetScope.getInstance(UriSource.class);
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    RootNavigationDispatcher rootNavigationDispatcher = targetScope.getInstance(RootNavigationDispatcher.class);
    // Constructor arguments follow declaration order; a missing binding stops construction at its
    // lookup.
    return new ApplicantAuthDependenciesImpl(appDatabase, resourceSource, applicantAuthInteractor, countryCodeRepository, uriSource, appFeatureConfig, rootNavigationDispatcher);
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
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasScopeAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }
}
