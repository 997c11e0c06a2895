/*
 * Builds an AppDatabase for Toothpick from the Context found in the requesting scope.
 * getTargetScope returns that same scope and every annotation flag is false, so each request calls
 * createInstance and gets a new instance.
 */
package database

import toothpick.Factory
import toothpick.Scope

@SuppressWarnings("RedundantVisibilityModifier", "DEPRECATION")
public class AppDatabase__Factory : Factory<database.AppDatabase> {

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun createInstance(scope: Scope): database.AppDatabase {
    return database.AppDatabase(
      scope.getInstance(android.content.Context::class.java),
    )
  }

  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false
}
