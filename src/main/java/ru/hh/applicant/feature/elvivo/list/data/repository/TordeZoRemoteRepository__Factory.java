/*
 * Constructs TordeZoRemoteRepository instances for Toothpick by resolving six collaborators from
 * the requested scope: the remote API, remote config, country host and country code sources, an
 * item list converter, and the feature's deps. The TordeZoApi imported here comes from the
 * data.remote.api package, not the di.api type of the same simple name. Every flag below returns
 * false, so each request gets a new repository and nothing is cached.
 */
package ru.hh.applicant.feature.elvivo.list.data.repository;

import servicesdeps.TordeZoDeps;
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig;
import ru.hh.applicant.feature.elvivo.core.common.data.remote.converter.ApplicantServiceItemListConverter;
import ru.hh.applicant.feature.elvivo.list.data.remote.api.TordeZoApi;
import ru.hh.shared.core.data_source.region.CountryCodeRepository;
import ru.hh.shared.core.data_source.region.CountryHostSource;

import toothpick.Factory;
import toothpick.Scope;

public final class TordeZoRemoteRepository__Factory implements Factory<ru.hh.applicant.feature.elvivo.list.data.repository.TordeZoRemoteRepository> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public ru.hh.applicant.feature.elvivo.list.data.repository.TordeZoRemoteRepository createInstance(
      Scope scope) {
    // getTargetScope returns its argument unchanged, so all six lookups run in the caller's scope
    // and its parents.
    Scope currentScope = getTargetScope(scope);
    TordeZoApi tordeZoApi = currentScope.getInstance(TordeZoApi.class);
    ApplicantRemoteConfig applicantRemoteConfig = currentScope.getInstance(ApplicantRemoteConfig.class);
    // CountryHostSource and CountryCodeRepository are separate bindings, so both must be available
    // in this scope chain.
    CountryHostSource countryHostSource = currentScope.getInstance(CountryHostSource.class);
    CountryCodeRepository countryCodeRepository = currentScope.getInstance(CountryCodeRepository.class);
    ApplicantServiceItemListConverter applicantServiceItemListConverter = currentScope.getInstance(ApplicantServiceItemListConverter.class);
    TordeZoDeps tordeZoDeps = currentScope.getInstance(TordeZoDeps.class);
    // Argument order mirrors the constructor, from the API first to TordeZoDeps last. A
    // failed lookup above stops creation before the constructor is called.
    return new ru.hh.applicant.feature.elvivo.list.data.repository.TordeZoRemoteRepository(tordeZoApi, applicantRemoteConfig, countryHostSource, countryCodeRepository, applicantServiceItemListConverter, tordeZoDeps);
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
