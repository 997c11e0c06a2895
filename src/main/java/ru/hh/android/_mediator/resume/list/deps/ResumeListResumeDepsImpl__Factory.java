/*
 * Creates ResumeListResumeDepsImpl for Toothpick from two lookups, a ResumeNetworkApi and a
 * RootNavigationDispatcher, both taken from the scope given to createInstance. All five annotation
 * checks answer false, so no reuse of the built object is requested here.
 */
package ru.hh.android._mediator.resume.list.deps;

import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.feature.resume.core.network.api.ResumeNetworkApi;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumeListResumeDepsImpl__Factory implements Factory<ResumeListResumeDepsImpl> {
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
  public ResumeListResumeDepsImpl createInstance(Scope scope) {
    // Computed once so that both lookups use the same scope object.
    Scope targetScope = getTargetScope(scope);
    ResumeNetworkApi resumeNetworkApi = targetScope.getInstance(ResumeNetworkApi.class);
    RootNavigationDispatcher rootNavigationDispatcher = targetScope.getInstance(RootNavigationDispatcher.class);
    // The network API is resolved first and passed first; swapping the two lookups would change
    // only the order of resolution.
    return new ResumeListResumeDepsImpl(resumeNetworkApi, rootNavigationDispatcher);
  }
}
