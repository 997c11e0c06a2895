/*
 * Supplies Toothpick with NegotiationListDepsImpl instances by resolving thirteen collaborators
 * from the scope it is handed. They cover user data, navigation dispatchers, theming, feature and
 * remote configuration, role type and tech support, plus ObnoVexDraftRepository. createInstance
 * fetches them one by one from the scope chosen by getTargetScope and then calls the constructor
 * once. If Toothpick cannot provide any one of them, no instance is built. All five annotation
 * checks return false, so the instance is neither scoped nor kept as a singleton.
 */
package ru.hh.android._mediator.negotiation_list;

import obnovex.ObnoVexDraftRepository;

import appconfig.AppFeatureConfig;

import ru.hh.android._mediator.help.TechSupportDispatcher;
import ru.hh.android.di.module.user.UserInteractor;
import ru.hh.android.navigation.BeldeLiaNavigationDispatcher;
import ru.hh.android.navigation.MarketplaceNavigationDispatcher;
import ru.hh.android.navigation.PaymentNavigationDispatcher;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.android.source.ApplicantRoleTypeSource;
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig;
import ru.hh.applicant.core.user.ApplicantUserComponent;
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

public final class NegotiationListDepsImpl__Factory implements Factory<NegotiationListDepsImpl> {
  @Override
  public NegotiationListDepsImpl createInstance(Scope scope) {
    // Every lookup below runs against this scope, which getTargetScope returns unchanged.
    Scope targetScope = getTargetScope(scope);
    // The lookups are independent of one another, so their order only affects which unavailable
    // dependency fails first.
    UserInteractor userInteractor = targetScope.getInstance(UserInteractor.class);
    RootNavigationDispatcher rootNavigationDispatcher = targetScope.getInstance(RootNavigationDispatcher.class);
    PaymentNavigationDispatcher paymentNavigationDispatcher = targetScope.getInstance(PaymentNavigationDispatcher.class);
    ApplicantUserComponent applicantUserComponent = targetScope.getInstance(ApplicantUserComponent.class);
    ObnoVexDraftRepository obnoVexDraftRepository = targetScope.getInstance(ObnoVexDraftRepository.class);
    AppThemeRepository appThemeRepository = targetScope.getInstance(AppThemeRepository.class);
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    ResourceSource resourceSource = targetScope.getInstance(ResourceSource.class);
    ApplicantRoleTypeSource applicantRoleTypeSource = targetScope.getInstance(ApplicantRoleTypeSource.class);
    MarketplaceNavigationDispatcher marketplaceNavigationDispatcher = targetScope.getInstance(MarketplaceNavigationDispatcher.class);
    ApplicantRemoteConfig applicantRemoteConfig = targetScope.getInstance(ApplicantRemoteConfig.class);
    TechSupportDispatcher techSupportDispatcher = targetScope.getInstance(TechSupportDispatcher.class);
    BeldeLiaNavigationDispatcher beldeLiaNavigationDispatcher = targetScope.getInstance(BeldeLiaNavigationDispatcher.class);
    // The thirteen values go to the constructor by position, so their order must match its
    // parameter list exactly.
    return new NegotiationListDepsImpl(userInteractor, rootNavigationDispatcher, paymentNavigationDispatcher, applicantUserComponent, obnoVexDraftRepository, appThemeRepository, appFeatureConfig, resourceSource, applicantRoleTypeSource, marketplaceNavigationDispatcher, applicantRemoteConfig, techSupportDispatcher, beldeLiaNavigationDispatcher);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    // Returning the incoming scope means dependencies come from whichever scope requested
    // NegotiationListDepsImpl, together with the parent scopes Toothpick searches from there.
    return scope;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    // False here and in the four checks below tells Toothpick not to bind the created instance to
    // a scope, so repeated requests may build fresh objects.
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
