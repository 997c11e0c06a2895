/*
 * Builds a ChooseGartaTraViewModel for the Toothpick injector by pulling each of its six
 * constructor dependencies from the scope it is handed. Every annotation check answers false, so
 * no scope, singleton or releasable behaviour is declared for the view model.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_status

import outer.RouterSource
import outer.UserSource
import ru.hh.applicant.feature.job_search_status.data.GartaTraRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

public class ChooseGartaTraViewModel__Factory : Factory<ChooseGartaTraViewModel> {
  /**
   * Returns the given scope unchanged, so every dependency is looked up in whatever scope requests
   * the view model.
   */
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): ChooseGartaTraViewModel {
    val targetScope = getTargetScope(scope)
    // Each getInstance call must be resolvable from that scope. For example, ChooseGartaTraParams
    // and GartaTraRxPublisher need bindings available there, or creating the view model fails.
    return ChooseGartaTraViewModel(router = targetScope.getInstance(RouterSource::class.java),
        gartaTraRepository = targetScope.getInstance(GartaTraRepository::class.java),
        userSource = targetScope.getInstance(UserSource::class.java),
        schedulers = targetScope.getInstance(SchedulersProvider::class.java),
        params = targetScope.getInstance(ChooseGartaTraParams::class.java),
        eventPublisher = targetScope.getInstance(GartaTraRxPublisher::class.java))
  }
}
