/*
 * Builds ShareTextSourceImpl for Toothpick from five scope bindings: package source, resource
 * source, feature config, country host source and URL overrides source. They are fetched one after
 * another from the requesting scope and passed positionally to the constructor. Every annotation
 * flag returns false, so the container creates a fresh instance per lookup.
 */
package ru.hh.android.di.module.mediator;

import appconfig.AppFeatureConfig;

import ru.hh.android._mediator.auth.UrlOverridesSource;
import ru.hh.shared.core.data_source.region.CountryHostSource;
import ru.hh.shared.core.data_source.region.PackageSource;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

public final class ShareTextSourceImpl__Factory implements Factory<ShareTextSourceImpl> {
  @Override
  public ShareTextSourceImpl createInstance(Scope scope) {
    // getTargetScope yields the same scope, so no lookup is redirected elsewhere before
    // resolution.
    Scope targetScope = getTargetScope(scope);
    PackageSource packageSource = targetScope.getInstance(PackageSource.class);
    ResourceSource resourceSource = targetScope.getInstance(ResourceSource.class);
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    CountryHostSource countryHostSource = targetScope.getInstance(CountryHostSource.class);
    UrlOverridesSource urlOverridesSource = targetScope.getInstance(UrlOverridesSource.class);
    // If any of the five lookups throws for lack of a binding, no instance is created.
    return new ShareTextSourceImpl(packageSource, resourceSource, appFeatureConfig, countryHostSource, urlOverridesSource);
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
