/*
 * Builds a NegotiationBottomSheetDepsImpl for Toothpick by pulling six collaborators from the
 * given scope and passing them to its constructor. createInstance first asks getTargetScope which
 * scope to resolve from, then fetches each dependency there, so a type the scope cannot supply
 * stops creation before the object exists. Every annotation check reports false, which tells
 * Toothpick the binding is not tied to a scope or kept as a singleton.
 */
package ru.hh.android._mediator.negotiation_bottom_sheet;

import appconfig.AppFeatureConfig;

import ru.hh.android.navigation.BeldeLiaNavigationDispatcher;
import ru.hh.android.navigation.PaymentNavigationDispatcher;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.shared.core.ui.design_system.theme_storage.domain.AppThemeRepository;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

public final class NegotiationBottomSheetDepsImpl__Factory implements Factory<NegotiationBottomSheetDepsImpl> {
  @Override
  public NegotiationBottomSheetDepsImpl createInstance(Scope scope) {
    // Going through getTargetScope keeps the choice of lookup scope in one method; here it is
    // simply the scope passed in.
    Scope targetScope = getTargetScope(scope);
    RootNavigationDispatcher rootNavigationDispatcher = targetScope.getInstance(RootNavigationDispatcher.class);
    PaymentNavigationDispatcher paymentNavigationDispatcher = targetScope.getInstance(PaymentNavigationDispatcher.class);
    BeldeLiaNavigationDispatcher beldeLiaNavigationDispatcher = targetScope.getInstance(BeldeLiaNavigationDispatcher.class);
    AppThemeRepository appThemeRepository = targetScope.getInstance(AppThemeRepository.class);
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    ResourceSource resourceSource = targetScope.getInstance(ResourceSource.class);
    // The arguments must follow the NegotiationBottomSheetDepsImpl constructor's parameter order,
    // because they are passed by position.
    return new NegotiationBottomSheetDepsImpl(rootNavigationDispatcher, paymentNavigationDispatcher, beldeLiaNavigationDispatcher, appThemeRepository, appFeatureConfig, resourceSource);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
