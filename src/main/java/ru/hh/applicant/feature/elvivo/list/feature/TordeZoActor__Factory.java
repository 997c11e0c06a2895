/*
 * Supplies Toothpick with a TordeZoActor: createInstance resolves the schedulers provider,
 * repository, auth source and expert merger from the caller's scope and passes them to the
 * constructor in that order.
 */
package ru.hh.applicant.feature.elvivo.list.feature;

import resumelist.AuthSource;

import ru.hh.applicant.feature.elvivo.list.data.repository.TordeZoRepository;
import ru.hh.applicant.feature.elvivo.list.domain.converter.TordeZoExpertMerger;
import ru.hh.shared.core.rx.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds a new TordeZoActor on every request. Every has* flag is false, so Toothpick
 * neither caches the instance nor ties it to an annotated scope.
 */
public final class TordeZoActor__Factory implements Factory<TordeZoActor> {
  public TordeZoActor__Factory() {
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }

  @Override
  public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override
  public TordeZoActor createInstance(Scope scope) {
    // getTargetScope returns its argument unchanged, so all four lookups run against the scope the
    // request arrived through.
    scope = this.getTargetScope(scope);
    SchedulersProvider schedulersProvider = scope.getInstance(SchedulersProvider.class);
    TordeZoRepository repository = scope.getInstance(TordeZoRepository.class);
    AuthSource authSource = scope.getInstance(AuthSource.class);
    TordeZoExpertMerger expertMerger = scope.getInstance(TordeZoExpertMerger.class);
    // If any lookup throws, the exception leaves createInstance before the constructor runs, so no
    // partly wired actor is returned.
    return new TordeZoActor(schedulersProvider, repository, authSource, expertMerger);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }
}
