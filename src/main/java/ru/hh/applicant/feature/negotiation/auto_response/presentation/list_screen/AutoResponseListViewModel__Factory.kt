/*
 * Builds AutoResponseListViewModel for the Toothpick injector by fetching each constructor
 * argument from the scope it is given. Every annotation query returns false, so the injector
 * neither binds the view model to a scope nor keeps it as a singleton.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import com.github.terrakok.modo.stack.StackNavContainer
import ru.hh.applicant.feature.negotiation.auto_response.analytics.AutoResponseListAnalytics
import ru.hh.applicant.feature.negotiation.auto_response.domain.mvi.AutoResponseFeature
import autoresponse.AutoResponseDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

public class AutoResponseListViewModel__Factory : Factory<AutoResponseListViewModel> {
  /**
   * The instance is resolved in the caller's own scope, not in a parent or separately named scope.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): AutoResponseListViewModel {
    val targetScope = getTargetScope(scope)
    // Arguments are fetched in constructor order; the navigation container must be the one bound
    // under the name "auto_response_stack_nav_container", since named and unnamed bindings are
    // distinct in Toothpick.
    val result = AutoResponseListViewModel(targetScope.getInstance(SchedulersProvider::class.java),
        targetScope.getInstance(AutoResponseDeps::class.java),
        targetScope.getInstance(AutoResponseFeature::class.java),
        targetScope.getInstance(AutoResponseListUiConverter::class.java),
        targetScope.getInstance(StackNavContainer::class.java, "auto_response_stack_nav_container"),
        targetScope.getInstance(AutoResponseListAnalytics::class.java))
    return result
  }
}
