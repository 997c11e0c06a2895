/*
 * Builds ResumeVisibilityDepsImpl for the Toothpick injector. createInstance pulls three
 * collaborators from the scope passed in: the root navigation dispatcher, the app feature config
 * and the resource source. It hands them to the constructor in that order.
 */
package ru.hh.android._mediator.resume.visibility;

import appconfig.AppFeatureConfig;

import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("ALL")
public final class ResumeVisibilityDepsImpl__Factory implements Factory<ResumeVisibilityDepsImpl> {
  /**
   * Returning the given scope unchanged means the instance is built in whichever scope asked for
   * it.
   */
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All annotation flags answer false, so Toothpick treats the type as unscoped and keeps no
   * shared instance.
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
  public ResumeVisibilityDepsImpl createInstance(Scope scope) {
    // Lookups run in constructor order; if any getInstance call throws, no instance is built.
    Scope targetScope = getTargetScope(scope);
    RootNavigationDispatcher rootNavigationDispatcher = targetScope.getInstance(RootNavigationDispatcher.class);
    AppFeatureConfig appFeatureConfig = targetScope.getInstance(AppFeatureConfig.class);
    ResourceSource resourceSource = targetScope.getInstance(ResourceSource.class);
    ResumeVisibilityDepsImpl resumeVisibilityDepsImpl = new ResumeVisibilityDepsImpl(rootNavigationDispatcher, appFeatureConfig, resourceSource);
    return resumeVisibilityDepsImpl;
  }
}
