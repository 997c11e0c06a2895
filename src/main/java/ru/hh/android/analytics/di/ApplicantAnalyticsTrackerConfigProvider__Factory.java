/*
 * Lets Toothpick build ApplicantAnalyticsTrackerConfigProvider by pulling an AppFeatureConfig from
 * the requesting scope and passing it to the constructor. The flag methods all return false, so
 * nothing is cached as a singleton or bound to a named scope.
 */
package ru.hh.android.analytics.di;

import appconfig.AppFeatureConfig;

import toothpick.Factory;
import toothpick.Scope;

public final class ApplicantAnalyticsTrackerConfigProvider__Factory implements Factory<ApplicantAnalyticsTrackerConfigProvider> {
  @Override
  public ApplicantAnalyticsTrackerConfigProvider createInstance(Scope scope) {
    // Resolution happens in the same scope that asked, because getTargetScope returns its argument
    // unchanged.
    Scope targetScope = getTargetScope(scope);
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    return new ApplicantAnalyticsTrackerConfigProvider(appFeatureConfig);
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
