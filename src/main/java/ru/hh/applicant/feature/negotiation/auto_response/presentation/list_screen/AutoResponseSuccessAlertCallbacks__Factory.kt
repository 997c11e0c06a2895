/*
 * Lets Toothpick create AutoResponseSuccessAlertCallbacks from a scope, supplying the stack
 * navigation container bound under "auto_response_stack_nav_container". All annotation flags are
 * false, so each request yields a new, unscoped instance.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import com.github.terrakok.modo.stack.StackNavContainer
import toothpick.Factory
import toothpick.Scope

public class AutoResponseSuccessAlertCallbacks__Factory : Factory<AutoResponseSuccessAlertCallbacks> {
  /**
   * Resolution happens in the scope passed in, so the named container must be reachable from it.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): AutoResponseSuccessAlertCallbacks {
    val targetScope = getTargetScope(scope)
    val result = AutoResponseSuccessAlertCallbacks(targetScope.getInstance(StackNavContainer::class.java, "auto_response_stack_nav_container"))
    return result
  }
}
