/*
 * Builds a ResumeListRouterSourceImpl for Toothpick from five scope-resolved dependencies: three
 * navigation dispatchers, a PlayMarketApplicationsRouter and a SchedulersProvider. The scope given
 * to createInstance is used unchanged as the target. Every annotation query returns false, so this
 * factory asks Toothpick for no caching of the router.
 */
package ru.hh.android._mediator.resume.list.deps;

import ru.hh.android.navigation.ApplicantServiceLandingNavigationDispatcher;
import ru.hh.android.navigation.PaymentNavigationDispatcher;
import ru.hh.android.navigation.RootNavigationDispatcher;
import ru.hh.shared.core.data_source.region.PlayMarketApplicationsRouter;
import ru.hh.shared.core.rx.SchedulersProvider;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumeListRouterSourceImpl__Factory implements Factory<ResumeListRouterSourceImpl> {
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
  public ResumeListRouterSourceImpl createInstance(Scope scope) {
    // One scope reference serves all five lookups, keeping them in the same resolution context.
    Scope targetScope = getTargetScope(scope);
    // RootNavigationDispatcher is also required by the result router, resume deps and resume
    // router factories in this package, so a change to its binding affects all of them.
    RootNavigationDispatcher rootNavigationDispatcher = targetScope.getInstance(RootNavigationDispatcher.class);
    ApplicantServiceLandingNavigationDispatcher applicantServiceLandingNavigationDispatcher = targetScope.getInstance(ApplicantServiceLandingNavigationDispatcher.class);
    PaymentNavigationDispatcher paymentNavigationDispatcher = targetScope.getInstance(PaymentNavigationDispatcher.class);
    PlayMarketApplicationsRouter playMarketApplicationsRouter = targetScope.getInstance(PlayMarketApplicationsRouter.class);
    SchedulersProvider schedulersProvider = targetScope.getInstance(SchedulersProvider.class);
    // Arguments are passed in lookup order, which must match the constructor's declared parameter
    // order.
    return new ResumeListRouterSourceImpl(rootNavigationDispatcher, applicantServiceLandingNavigationDispatcher, paymentNavigationDispatcher, playMarketApplicationsRouter, schedulersProvider);
  }
}
