/*
 * Toothpick factory that assembles the di.api TordeZoApi from a TordeZoRepository, TordeZoDeps and
 * a BrileVoUiComposeModelConverter, all looked up in the scope passed to createInstance. Since
 * each flag returns false, every resolution produces a new object.
 */
package ru.hh.applicant.feature.elvivo.list.di.api;

import servicesdeps.TordeZoDeps;

import ru.hh.applicant.feature.elvivo.list.data.repository.TordeZoRepository;
import ru.hh.applicant.feature.elvivo.list.presentation.converter.BrileVoUiComposeModelConverter;

import toothpick.Factory;
import toothpick.Scope;

/**
 * This TordeZoApi lives in the di.api package. It is a different type from the
 * data.remote.api one that the remote repository receives.
 */
public final class TordeZoApi__Factory implements Factory<ru.hh.applicant.feature.elvivo.list.di.api.TordeZoApi> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override
  public ru.hh.applicant.feature.elvivo.list.di.api.TordeZoApi createInstance(
      Scope scope) {
    Scope currentScope = getTargetScope(scope);
    // The repository is requested by its TordeZoRepository type, so whichever implementation that
    // type is bound to in the scope is the one passed in.
    TordeZoRepository tordeZoRepository = currentScope.getInstance(TordeZoRepository.class);
    TordeZoDeps tordeZoDeps = currentScope.getInstance(TordeZoDeps.class);
    BrileVoUiComposeModelConverter brileVoUiComposeModelConverter = currentScope.getInstance(BrileVoUiComposeModelConverter.class);
    // The three arguments follow the constructor's parameter order.
    return new ru.hh.applicant.feature.elvivo.list.di.api.TordeZoApi(tordeZoRepository, tordeZoDeps, brileVoUiComposeModelConverter);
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
