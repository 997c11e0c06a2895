/*
 * Toothpick factory for TordeZoExpertMerger. createInstance resolves a ResourceSource and
 * TordeZoDeps in the caller's scope, since getTargetScope returns that scope unchanged, then
 * passes both to the constructor.
 */
package ru.hh.applicant.feature.elvivo.list.domain.converter;

import servicesdeps.TordeZoDeps;

import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Creates a new merger per request from ResourceSource and TordeZoDeps. All flags are
 * false, so Toothpick keeps no reference to it.
 */
public final class TordeZoExpertMerger__Factory implements Factory<ru.hh.applicant.feature.elvivo.list.domain.converter.TordeZoExpertMerger> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public ru.hh.applicant.feature.elvivo.list.domain.converter.TordeZoExpertMerger createInstance(
      Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // ResourceSource is resolved before TordeZoDeps, so if it is missing, the deps lookup is never
    // attempted.
    ResourceSource resourceSource = currentScope.getInstance(ResourceSource.class);
    TordeZoDeps tordeZoDeps = currentScope.getInstance(TordeZoDeps.class);
    // Arguments are positional and must keep the constructor's order of resource source first,
    // deps second.
    return new ru.hh.applicant.feature.elvivo.list.domain.converter.TordeZoExpertMerger(resourceSource, tordeZoDeps);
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
