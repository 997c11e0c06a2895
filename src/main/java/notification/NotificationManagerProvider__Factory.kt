/*
 * Builds a NotificationManagerProvider for Toothpick and hands it the Context bound in the asking
 * scope. Every flag is false, so each request makes a new provider and nothing is scoped.
 */
package notification

import android.content.Context
import toothpick.Factory
import toothpick.Scope

class NotificationManagerProvider__Factory : Factory<NotificationManagerProvider> {
  override fun createInstance(scope: Scope): NotificationManagerProvider {
    val targetScope = getTargetScope(scope)
    // The Context is looked up in this scope or in its parents.
    val param1 = targetScope.getInstance(Context::class.java) as Context
    return NotificationManagerProvider(param1)
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
