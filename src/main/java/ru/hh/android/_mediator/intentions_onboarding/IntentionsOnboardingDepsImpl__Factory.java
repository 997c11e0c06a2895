/*
 * Lets Toothpick assemble IntentionsOnboardingDepsImpl from five scope bindings: a fragment
 * provider, the tech-support dispatcher, root navigation, a URI source and feature flags.
 * createInstance fetches them in constructor order and calls the constructor once. The boolean
 * overrides mark the result as unscoped and not cached.
 */
package ru.hh.android._mediator.intentions_onboarding;

import onboardingdeps.IntentionsOnboardingFragmentProvider;

import appconfig.AppFeatureConfig;

import ru.hh.android._mediator.help.TechSupportDispatcher;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.shared.core.data_source.region.UriSource;

import toothpick.Factory;
import toothpick.Scope;

public final class IntentionsOnboardingDepsImpl__Factory implements Factory<IntentionsOnboardingDepsImpl> {
  @Override
  @SuppressWarnings("unchecked")
  public IntentionsOnboardingDepsImpl createInstance(Scope scope) {
    scope = getTargetScope(scope);
    // Each lookup must succeed before the constructor runs, so a failure on any of the five types
    // stops creation here and no partial object is built.
    IntentionsOnboardingFragmentProvider param1 = (IntentionsOnboardingFragmentProvider) scope.getInstance(IntentionsOnboardingFragmentProvider.class);
    // Resolving the dispatcher pulls five more bindings, including RootNavigationDispatcher and
    // AppFeatureConfig, which this method also fetches on its own.
    TechSupportDispatcher param2 = (TechSupportDispatcher) scope.getInstance(TechSupportDispatcher.class);
    RootNavigationDispatcher param3 = (RootNavigationDispatcher) scope.getInstance(RootNavigationDispatcher.class);
    UriSource param4 = (UriSource) scope.getInstance(UriSource.class);
    AppFeatureConfig param5 = (AppFeatureConfig) scope.getInstance(AppFeatureConfig.class);
    return new IntentionsOnboardingDepsImpl(
       param1
      , param2
      , param3
      , param4
      , param5
    );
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
}
