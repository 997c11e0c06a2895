/*
 * Lets Toothpick build an UploadFileRepository, which needs nothing from the scope. Because it is
 * not singleton or scoped here, the picked file lives only in the instance each injection
 * receives.
 */
package ru.hh.shared.core.chat.data

import toothpick.Factory
import toothpick.Scope

class UploadFileRepository__Factory : Factory<UploadFileRepository> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): UploadFileRepository = UploadFileRepository()

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
