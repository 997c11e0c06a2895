/*
 * Supplies ResumeShareConverter to the Toothpick injector. createInstance resolves a
 * ResourceSource and a LinkBuilder from the requesting scope and passes them to the constructor in
 * that order. Every annotation flag returns false, so the injector caches nothing and runs
 * createInstance again for each request.
 */
package ru.hh.applicant.feature.resume.profile.presentation.profile.converter;

import resume.screen2.LinkBuilder;

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumeShareConverter__Factory implements Factory<ResumeShareConverter> {
  @Override
  public ResumeShareConverter createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // Lookups are by class, so the converter gets whatever ResourceSource the scope or one of its
    // parents binds.
    ResourceSource resourceSource = targetScope.getInstance(ResourceSource.class);
    LinkBuilder linkBuilder = targetScope.getInstance(LinkBuilder.class);
    return new ResumeShareConverter(resourceSource, linkBuilder);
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
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasReleasableAnnotation() {
    return false;
  }
}
