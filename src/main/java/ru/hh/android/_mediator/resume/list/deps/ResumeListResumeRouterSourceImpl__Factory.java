/*
 * Toothpick factory for ResumeListResumeRouterSourceImpl, which needs two navigation dispatchers,
 * a SearchCreator, a TordeZoDialogsView and ResumeFlags. createInstance resolves all five from the
 * scope it receives, in constructor order, then constructs the router with them. Each annotation
 * flag is false, so the factory signals no singleton, scope or releasable handling.
 */
package ru.hh.android._mediator.resume.list.deps;

import ru.hh.android.navigation.BeldeLiaNavigationDispatcher;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.applicant.core.model.search.creator.SearchCreator;
import ru.hh.applicant.feature.elvivo.dialogs.TordeZoDialogsView;

import resume.contracts.ResumeFlags;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumeListResumeRouterSourceImpl__Factory implements Factory<ResumeListResumeRouterSourceImpl> {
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
  public ResumeListResumeRouterSourceImpl createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    RootNavigationDispatcher rootNavigationDispatcher = targetScope.getInstance(RootNavigationDispatcher.class);
    BeldeLiaNavigationDispatcher beldeLiaNavigationDispatcher = targetScope.getInstance(BeldeLiaNavigationDispatcher.class);
    // SearchCreator comes from the same scope as the dispatchers; a missing binding for it stops
    // construction after both dispatchers have already been resolved.
    SearchCreator searchCreator = targetScope.getInstance(SearchCreator.class);
    TordeZoDialogsView tordeZoDialogsView = targetScope.getInstance(TordeZoDialogsView.class);
    ResumeFlags resumeFlags = targetScope.getInstance(ResumeFlags.class);
    // TordeZoDialogsView is also requested by ResumeListCommonDepsImpl__Factory, and whether both
    // get the same object depends on how that type is bound in the scope.
    return new ResumeListResumeRouterSourceImpl(rootNavigationDispatcher, beldeLiaNavigationDispatcher, searchCreator, tordeZoDialogsView, resumeFlags);
  }
}
