/*
 * Toothpick factory for NegotiationCallDepsImpl, which bindNegotiationCallDeps binds to
 * NegotiationCallDependencies. The class takes no constructor arguments, so createInstance needs
 * nothing from the scope. The target scope is the one passed in, and every annotation flag is
 * false.
 */
package ru.hh.android._mediator.negotiation_call;

import toothpick.Factory;
import toothpick.Scope;

@SuppressWarnings("all")
public final class NegotiationCallDepsImpl__Factory implements Factory<NegotiationCallDepsImpl> {
  @Override public NegotiationCallDepsImpl createInstance(Scope scope) {
    final Scope scopeOfTheClassToInstantiate = getTargetScope(scope);
     {
      return new NegotiationCallDepsImpl();
    }
  }

  @Override public Scope getTargetScope(Scope scope) {
    return scope;
  }

  @Override public boolean hasReleasableAnnotation() {
    return false;
  }

  @Override public boolean hasScopeAnnotation() {
    return false;
  }

  @Override public boolean hasSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesSingletonAnnotation() {
    return false;
  }

  @Override public boolean hasProvidesReleasableAnnotation() {
    return false;
  }
}
