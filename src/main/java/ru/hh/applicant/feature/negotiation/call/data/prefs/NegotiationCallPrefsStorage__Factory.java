/*
 * Toothpick factory that builds a NegotiationCallPrefsStorage from the Context found in the scope
 * it is given. Every annotation check returns false and getTargetScope hands back the same scope,
 * so each createInstance call makes a new storage object.
 */
package ru.hh.applicant.feature.negotiation.call.data.prefs;

import toothpick.Factory;
import toothpick.Scope;

public final class NegotiationCallPrefsStorage__Factory implements Factory<NegotiationCallPrefsStorage> {
  @Override
  public Scope getTargetScope(Scope scope) {
    return scope;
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
  public ru.hh.applicant.feature.negotiation.call.data.prefs.NegotiationCallPrefsStorage createInstance(Scope scope) {
    Scope targetScope = getTargetScope(scope);
    // The Context is looked up in the target scope or its parents; without a bound Context the
    // storage cannot be built.
    android.content.Context p0 = targetScope.getInstance(android.content.Context.class);
    return new ru.hh.applicant.feature.negotiation.call.data.prefs.NegotiationCallPrefsStorage(p0);
  }
}
