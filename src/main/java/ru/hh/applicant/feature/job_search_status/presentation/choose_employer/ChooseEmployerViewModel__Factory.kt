/*
 * Toothpick factory for ChooseEmployerViewModel: it resolves the params, UI converter, repository,
 * analytics and schedulers from the target scope, which is the scope handed in.
 */
package ru.hh.applicant.feature.job_search_status.presentation.choose_employer

import ru.hh.applicant.feature.job_search_status.analytics.ChooseEmployerAnalytics
import ru.hh.applicant.feature.job_search_status.data.GartaTraRepository
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

public class ChooseEmployerViewModel__Factory : Factory<ChooseEmployerViewModel> {
  public override fun getTargetScope(scope: Scope): Scope = scope

  public override fun hasReleasableAnnotation(): Boolean = false

  public override fun hasScopeAnnotation(): Boolean = false

  public override fun hasSingletonAnnotation(): Boolean = false

  public override fun hasProvidesReleasableAnnotation(): Boolean = false

  public override fun hasProvidesSingletonAnnotation(): Boolean = false

  public override fun createInstance(scope: Scope): ChooseEmployerViewModel {
    val targetScope = getTargetScope(scope)
    // Named arguments keep the mapping right even if the constructor's parameters are reordered.
    // The params come from ChooseEmployerModule's instance binding. The module's singleton binding
    // keeps one view model per scope, although this factory reports no singleton annotation.
    return ChooseEmployerViewModel(params = targetScope.getInstance(ChooseEmployerParams::class.java),
        uiConverter = targetScope.getInstance(ChooseEmployerUiConverter::class.java),
        repository = targetScope.getInstance(GartaTraRepository::class.java),
        analytics = targetScope.getInstance(ChooseEmployerAnalytics::class.java),
        schedulers = targetScope.getInstance(SchedulersProvider::class.java))
  }
}
