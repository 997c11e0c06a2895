/*
 * Toothpick factory that wraps the AppFeatureConfig from the supplied scope in a new
 * ResumeListTordeZoDepsImpl; all annotation checks return false, so no scoping or singleton
 * behaviour is requested.
 */
package ru.hh.android._mediator.resume.list.deps;

import appconfig.AppFeatureConfig;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumeListTordeZoDepsImpl__Factory implements Factory<ResumeListTordeZoDepsImpl> {
  @Override
  public Scope getTargetScope(Scope registryScope) {
    return registryScope;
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
  public ResumeListTordeZoDepsImpl createInstance(Scope scope) {
    // getTargetScope returns its argument, so the config is resolved directly from the scope
    // passed in. The common and UI model factories here pull the same type.
    AppFeatureConfig appFeatureConfig = getTargetScope(scope).getInstance(AppFeatureConfig.class);
    return new ResumeListTordeZoDepsImpl(appFeatureConfig);
  }
}
