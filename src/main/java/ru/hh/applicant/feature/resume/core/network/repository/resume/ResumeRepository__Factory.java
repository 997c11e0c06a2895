/*
 * Toothpick builds ResumeRepository through this factory: createInstance takes the target scope,
 * pulls a ResumeNetworkApiProvider and a FullResumeInfoStore from it and passes both to the
 * constructor in that order.
 */
package ru.hh.applicant.feature.resume.core.network.repository.resume;

import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApiProvider;
import ru.hh.applicant.feature.resume.core.storage.domain.interactor.FullResumeInfoStore;
import toothpick.Factory;
import toothpick.Scope;

/**
 * Builds ResumeRepository from its scope; unscoped, so each request gets a new one.
 */
public final class ResumeRepository__Factory implements Factory<ResumeRepository> {
  @Override
  public ResumeRepository createInstance(Scope scope) {
    // getTargetScope returns its argument, so the dependencies come from the very scope asked for
    // the repository.
    scope = getTargetScope(scope);
    ResumeNetworkApiProvider apiProvider = scope.getInstance(ResumeNetworkApiProvider.class);
    FullResumeInfoStore fullResumeInfoStore = scope.getInstance(FullResumeInfoStore.class);
    return new ResumeRepository(apiProvider, fullResumeInfoStore);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
  }

  /**
   * All five flags are false: the class carries no scope, singleton or releasable annotation, nor
   * does it provide any.
   */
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

  @Override
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
