/*
 * Assembles ResumeProfilePresenter for Toothpick. createInstance resolves twenty-seven
 * collaborators from the requesting scope and passes them in one positional constructor call. They
 * cover routing and navigation, UI and error converters, the resume interactor and aggregator,
 * pagination, analytics trackers, screen parameters, schedulers and view interfaces. Every
 * annotation query returns false, so the presenter itself is never cached and each request runs
 * all twenty-seven lookups again. Whether those collaborators are shared across presenters depends
 * only on their own bindings in the scope.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.presenter;

import resume.screen2.PermissionDeniedView;
import resume.screen2.ResumeEventSource;
import resume.screen2.ResumeNavigator;
import resume.screen2.ResumeRouter;
import resume.screen2.ResumeScreenView;

import profiledeps.TordeZoDeps;
import profiledeps.ProfileDataFormatter;

import ru.hh.applicant.core.model.profile.ResumeProfileParams;
import ru.hh.applicant.feature.resume.core.analytics.ResumePhoneVerificationAnalytics;
import ru.hh.applicant.feature.resume.core.analytics.ResumeProfileAnalytics;
import ru.hh.applicant.feature.resume.core.analytics.AldaLixVerificationAnalytics;
import ru.hh.applicant.feature.resume.core.analytics.ResumeStatisticsAnalytics;
import ru.hh.applicant.feature.resume.core.logic.navigation.ResumeAuditNavigationResolver;
import ru.hh.applicant.feature.resume.core.logic.presentation.ResumeUrlBuilder;
import ru.hh.applicant.feature.resume.core.profile.base_ui.ResumeBaseUiSettings;
import ru.hh.applicant.feature.resume.core.profile.base_ui.resume_audit.ResumeAuditDialogAnalytics;
import ru.hh.applicant.feature.resume.core.profile.base_ui.resume_audit.ResumeAuditDialogUiConverter;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.ResumeListPaginationFeature;
import ru.hh.applicant.feature.resume.profile.interactor.ResumeInteractor;
import ru.hh.applicant.feature.resume.profile.interactor.aggregator.ResumeProfileAggregator;
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ErrorUiConverter;
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ResumeShareConverter;
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.StateConverter;
import ru.hh.applicant.feature.resume.profile.presentation.profile.converter.ui_converters.PositionTitleConverter;
import ru.hh.shared.core.data_source.region.CountryCodeRepository;
import ru.hh.shared.core.rx.SchedulersProvider;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumeProfilePresenter__Factory implements Factory<ResumeProfilePresenter> {
  @Override
  public ResumeProfilePresenter createInstance(Scope scope) {
    // Every lookup below goes through targetScope, which getTargetScope makes identical to the
    // incoming scope. Redirecting that one method would therefore move all twenty-seven
    // resolutions at once.
    Scope targetScope = getTargetScope(scope);
    // Each local mirrors one constructor parameter in the same order, so the positional call below
    // can be checked against the constructor line by line.
    ResumeRouter resumeRouter = targetScope.getInstance(ResumeRouter.class);
    ResourceSource resourceSource = targetScope.getInstance(ResourceSource.class);
    StateConverter stateConverter = targetScope.getInstance(StateConverter.class);
    ResumeEventSource resumeEventSource = targetScope.getInstance(ResumeEventSource.class);
    ErrorUiConverter errorUiConverter = targetScope.getInstance(ErrorUiConverter.class);
    ResumeInteractor resumeInteractor = targetScope.getInstance(ResumeInteractor.class);
    ResumeUrlBuilder resumeUrlBuilder = targetScope.getInstance(ResumeUrlBuilder.class);
    CountryCodeRepository countryCodeRepository = targetScope.getInstance(CountryCodeRepository.class);
    // The ResumeNavigator binding is stored as resumeProfileNavigator. The class literal, not the
    // local name, decides which binding is fetched.
    ResumeNavigator resumeProfileNavigator = targetScope.getInstance(ResumeNavigator.class);
    ResumeShareConverter resumeShareConverter = targetScope.getInstance(ResumeShareConverter.class);
    PositionTitleConverter positionTitleConverter = targetScope.getInstance(PositionTitleConverter.class);
    ResumeProfileAnalytics resumeProfileAnalytics = targetScope.getInstance(ResumeProfileAnalytics.class);
    ResumeStatisticsAnalytics resumeStatisticsAnalytics = targetScope.getInstance(ResumeStatisticsAnalytics.class);
    AldaLixVerificationAnalytics aldaLixVerificationAnalytics = targetScope.getInstance(AldaLixVerificationAnalytics.class);
    ResumePhoneVerificationAnalytics resumePhoneVerificationAnalytics = targetScope.getInstance(ResumePhoneVerificationAnalytics.class);
    // ResumeProfileParams is fetched from the scope like the services are. Whoever opens this
    // scope has to bind a value of that type first, because this factory supplies no default.
    ResumeProfileParams resumeProfileParams = targetScope.getInstance(ResumeProfileParams.class);
    ResumeListPaginationFeature resumeListPaginationFeature = targetScope.getInstance(ResumeListPaginationFeature.class);
    ResumeProfileAggregator resumeProfileAggregator = targetScope.getInstance(ResumeProfileAggregator.class);
    ResumeAuditNavigationResolver resumeAuditNavigationResolver = targetScope.getInstance(ResumeAuditNavigationResolver.class);
    ResumeBaseUiSettings resumeBaseUiSettings = targetScope.getInstance(ResumeBaseUiSettings.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    ResumeAuditDialogUiConverter resumeAuditDialogUiConverter = targetScope.getInstance(ResumeAuditDialogUiConverter.class);
    ResumeAuditDialogAnalytics resumeAuditDialogAnalytics = targetScope.getInstance(ResumeAuditDialogAnalytics.class);
    // These four types come from packages outside this feature's own tree. Their bindings must be
    // installed in this scope or a parent before the presenter is requested.
    TordeZoDeps tordeZoDeps = targetScope.getInstance(TordeZoDeps.class);
    ResumeScreenView resumeScreenView = targetScope.getInstance(ResumeScreenView.class);
    ProfileDataFormatter profileDataFormatter = targetScope.getInstance(ProfileDataFormatter.class);
    PermissionDeniedView permissionDeniedView = targetScope.getInstance(PermissionDeniedView.class);
    // Arguments are positional and follow the order the locals were fetched in. Adding or
    // reordering a constructor parameter means changing both the lookups above and this list.
    return new ResumeProfilePresenter(
        resumeRouter,
        resourceSource,
        stateConverter,
        resumeEventSource,
        errorUiConverter,
        resumeInteractor,
        resumeUrlBuilder,
        countryCodeRepository,
        resumeProfileNavigator,
        resumeShareConverter,
        positionTitleConverter,
        resumeProfileAnalytics,
        resumeStatisticsAnalytics,
        aldaLixVerificationAnalytics,
        resumePhoneVerificationAnalytics,
        resumeProfileParams,
        resumeListPaginationFeature,
        resumeProfileAggregator,
        resumeAuditNavigationResolver,
        resumeBaseUiSettings,
        schedulersProvider,
        resumeAuditDialogUiConverter,
        resumeAuditDialogAnalytics,
        tordeZoDeps,
        resumeScreenView,
        profileDataFormatter,
        permissionDeniedView
    );
  }

  /**
   * For this unscoped class the target is simply the scope the request arrived in, and
   * createInstance resolves everything through it.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * Together the five false flags mark the presenter as neither singleton nor releasable. No
   * instance is stored, and Scope.release has nothing to drop.
   */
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
