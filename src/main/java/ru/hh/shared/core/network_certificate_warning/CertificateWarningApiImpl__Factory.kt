/*
 * Lets Toothpick build CertificateWarningApiImpl by calling its no-argument constructor. It
 * reports that the class carries no scope, singleton or releasable annotation.
 */
package ru.hh.shared.core.network_certificate_warning

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class CertificateWarningApiImpl__Factory : Factory<ru.hh.shared.core.network_certificate_warning.CertificateWarningApiImpl> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Each call makes a new instance. The singleton() in the module binding, not this factory, keeps
   * one per scope.
   */
  override fun createInstance(scope: Scope): ru.hh.shared.core.network_certificate_warning.CertificateWarningApiImpl {
    return ru.hh.shared.core.network_certificate_warning.CertificateWarningApiImpl()
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
