/*
 * Wires SearchVacancyDepsImpl for Toothpick, the largest of these dependency bundles.
 * createInstance pulls fifteen services from the requesting scope and passes them straight to the
 * constructor. They include remote config, area, country code, schedulers, location, auth, launch
 * data, draft search and resume pagination. The rest are navigation, search-info conversion, the
 * DorvaDexLastSearchRepository, chat, feature config and application info. No instance is cached
 * here, since the false annotation flags leave each request to build a fresh one.
 */
package ru.hh.android._mediator.search;

import appconfig.AppFeatureConfig;

import ru.hh.android._mediator.chat.CommonChatApi;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.core.model.search.converter.SearchExtendedInfoConverter;
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig;
import ru.hh.applicant.feature.auth.core.logic.domain.ApplicantAuthInteractor;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature;
import ru.hh.applicant.feature.search.core.search_core.search.repository.DraftSearchRepository;
import ru.hh.applicant.feature.suitable_vacancies.domain.repository.DorvaDexLastSearchRepository;
import ru.hh.shared.core.app_launch_data.AppLaunchDataSource;
import ru.hh.shared.core.data_source.region.CountryCodeRepository;
import ru.hh.shared.core.data_source.system_info.application.ApplicationInfoService;
import ru.hh.shared.core.dictionaries.domain.interactor.AreaInteractor;
import ru.hh.shared.core.rx.SchedulersProvider;
import ru.hh.shared.feature.location.domain.interactor.LocationInteractor;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class SearchVacancyDepsImpl__Factory implements Factory<SearchVacancyDepsImpl> {
  /**
   * No scope annotation is declared, so the target is simply the scope the request came in on.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * The releasable and singleton provides flags are both false, so nothing asks Toothpick to
   * retain or release the created object.
   */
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
  public SearchVacancyDepsImpl createInstance(Scope scope) {
    // Every getInstance below goes through this same scope, so each of the fifteen types must be
    // obtainable from it or a parent scope.
    Scope targetScope = getTargetScope(scope);
    ApplicantRemoteConfig applicantRemoteConfig = targetScope.getInstance(ApplicantRemoteConfig.class);
    AreaInteractor areaInteractor = targetScope.getInstance(AreaInteractor.class);
    CountryCodeRepository countryCodeRepository = targetScope.getInstance(CountryCodeRepository.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    LocationInteractor locationInteractor = targetScope.getInstance(LocationInteractor.class);
    ApplicantAuthInteractor applicantAuthInteractor = targetScope.getInstance(ApplicantAuthInteractor.class);
    AppLaunchDataSource appLaunchDataSource = targetScope.getInstance(AppLaunchDataSource.class);
    DraftSearchRepository draftSearchRepository = targetScope.getInstance(DraftSearchRepository.class);
    ResumeListPaginationFeature resumeListPaginationFeature = targetScope.getInstance(ResumeListPaginationFeature.class);
    RootNavigationDispatcher rootNavigationDispatcher = targetScope.getInstance(RootNavigationDispatcher.class);
    SearchExtendedInfoConverter searchExtendedInfoConverter = targetScope.getInstance(SearchExtendedInfoConverter.class);
    DorvaDexLastSearchRepository dorvaDexLastSearchRepository = targetScope.getInstance(DorvaDexLastSearchRepository.class);
    CommonChatApi commonChatApi = targetScope.getInstance(CommonChatApi.class);
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    ApplicationInfoService applicationInfoService = targetScope.getInstance(ApplicationInfoService.class);
    // The constructor takes fifteen positional arguments. Adding or reordering a parameter in
    // SearchVacancyDepsImpl means updating both the lookups above and this call in the same order.
    // If any lookup above throws, this line is never reached and no partial object exists.
    SearchVacancyDepsImpl searchVacancyDepsImpl = new SearchVacancyDepsImpl(applicantRemoteConfig, areaInteractor, countryCodeRepository, schedulersProvider, locationInteractor, applicantAuthInteractor, appLaunchDataSource, draftSearchRepository, resumeListPaginationFeature, rootNavigationDispatcher, searchExtendedInfoConverter, dorvaDexLastSearchRepository, commonChatApi, appFeatureConfig, applicationInfoService);
    return searchVacancyDepsImpl;
  }
}
