/*
 * Toothpick factory for ResumeListSkillsVerificationsDepsImpl, built with its no-argument
 * constructor; the scope passed to createInstance is never consulted, and all annotation flags
 * report false.
 */
package ru.hh.android._mediator.resume.list.deps;

import toothpick.Factory;
import toothpick.Scope;

public final class ResumeListSkillsVerificationsDepsImpl__Factory implements Factory<ResumeListSkillsVerificationsDepsImpl> {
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
  public ResumeListSkillsVerificationsDepsImpl createInstance(Scope scope) {
    // If the class gains constructor parameters, this method will need scope lookups like the
    // other factories in this package.
    return new ResumeListSkillsVerificationsDepsImpl();
  }
}
