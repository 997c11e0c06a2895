package di

import toothpick.Factory
import toothpick.Scope

/**
 * Every annotation flag is false, so Toothpick builds a new unscoped SuggestDialogRouterProvider for each
 * injection; the module's binding keeps the one router it provides.
 */
class SuggestDialogRouterProvider__Factory : Factory<di.SuggestDialogRouterProvider> {
  /**
   * Binds in whatever scope asks for it, since the class has no scope annotation.
   */
  override fun getTargetScope(scope: Scope): Scope {
    return scope
  }

  override fun hasProvidesReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasProvidesSingletonAnnotation(): Boolean {
    return false
  }

  override fun hasReleasableAnnotation(): Boolean {
    return false
  }

  override fun hasScopeAnnotation(): Boolean {
    return false
  }

  override fun hasSingletonAnnotation(): Boolean {
    return false
  }

  override fun createInstance(scope: Scope): di.SuggestDialogRouterProvider {
    val param1 = scope.getInstance(suggest.contract.LocationSuggestRouter::class.java)
    return di.SuggestDialogRouterProvider(param1)
  }
}
