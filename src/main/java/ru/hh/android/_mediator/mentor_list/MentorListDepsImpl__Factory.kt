/*
 * Toothpick factory that builds MentorListDepsImpl in the scope it is asked from. It looks up the
 * navigation dispatcher, the URI source, the remote config and the resource source in constructor
 * order, so that scope must provide all four. It sets none of the scope, singleton or releasable
 * annotation flags.
 */
package ru.hh.android._mediator.mentor_list

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.remote_config.ApplicantRemoteConfig
import ru.hh.shared.core.data_source.UriSourceDeps
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

class MentorListDepsImpl__Factory : Factory<MentorListDepsImpl> {
  override fun createInstance(scope: Scope): MentorListDepsImpl {
    val targetScope = getTargetScope(scope)
    return MentorListDepsImpl(
      targetScope.getInstance(RootNavigationDispatcher::class.java),
      targetScope.getInstance(UriSourceDeps::class.java),
      targetScope.getInstance(ApplicantRemoteConfig::class.java),
      targetScope.getInstance(ResourceSource::class.java),
    )
  }

  /**
   * Resolution stays in the requesting scope rather than moving to the root.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
