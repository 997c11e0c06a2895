/*
 * Builds EducationEditBootstrapper for the Toothpick injector by resolving its dependencies and
 * its scheduler provider from the scope it is given.
 */
package ru.hh.applicant.feature.resume.resume_profile_builder.screen.steps.education.education_edit.domain

import ru.hh.applicant.feature.resume.resume_profile_builder.facade.deps.ResumeProfileBuilderDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

public class EducationEditBootstrapper__Factory() : Factory<EducationEditBootstrapper> {
  public override fun createInstance(scope: Scope): EducationEditBootstrapper {
    // Both dependencies must be resolvable from this scope, or creation fails.
    val targetScope = getTargetScope(scope)
    val deps = targetScope.getInstance(ResumeProfileBuilderDeps::class.java)
    val schedulersProvider = targetScope.getInstance(SchedulersProvider::class.java)
    return EducationEditBootstrapper(deps, schedulersProvider)
  }

  /**
   * The scope comes back unchanged, so lookups happen in the caller's scope.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * All five annotation flags are false, so the injector gets no scope, singleton or releasable
   * marking for this type.
   */
  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false
}
