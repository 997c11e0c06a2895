/*
 * Toothpick factory for NegotiationCountryVisibilityDepsImpl. It looks up the root navigation
 * dispatcher and the applicant deep link resolver in the requesting scope and passes them to the
 * constructor in that order. Every annotation flag is false, so neither a scope nor a singleton
 * annotation applies.
 */
package ru.hh.android._mediator.negotiation_country_visibility;

import ru.hh.android.deep_link_processor.ApplicantDeepLinkResolver;
import ru.hh.android.navigation.RootNavigationDispatcher;
import toothpick.Factory;
import toothpick.Scope;

public final class NegotiationCountryVisibilityDepsImpl__Factory implements Factory<NegotiationCountryVisibilityDepsImpl> {
  @Override
  public NegotiationCountryVisibilityDepsImpl createInstance(Scope scope) {
    // The parameter is reassigned to the target scope, which here is the same scope, and both
    // lookups below use it.
    scope = getTargetScope(scope);
    RootNavigationDispatcher param1 = scope.getInstance(RootNavigationDispatcher.class);
    ApplicantDeepLinkResolver param2 = scope.getInstance(ApplicantDeepLinkResolver.class);
    // The arguments are positional, so their order has to match the constructor's.
    return new NegotiationCountryVisibilityDepsImpl(param1, param2);
  }

  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override
  public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
