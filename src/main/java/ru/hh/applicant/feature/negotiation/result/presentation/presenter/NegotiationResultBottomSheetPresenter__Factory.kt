/*
 * Builds a NegotiationResultBottomSheetPresenter for Toothpick by taking each of its fourteen
 * constructor dependencies from the scope that asks for it. No scope, singleton or releasable
 * annotation is reported, so Toothpick does not keep a shared presenter in any scope.
 */
package ru.hh.applicant.feature.negotiation.result.presentation.presenter

import deps.NegotiationResultBottomSheetDeps
import deps.NegotiationWithoutResumeBottomSheetDeps
import deps.RouterDeps
import deps.SearchStatusDeps
import deps.UserActivityDeps
import ru.hh.applicant.core.ui.vacancy_card.converter.VacancyCardSkeletonConverter
import ru.hh.applicant.feature.negotiation.result.analytics.NegotiationResultBottomSheetAnalytics
import ru.hh.applicant.feature.negotiation.result.domain.interactor.NegotiationCloseManager
import ru.hh.applicant.feature.negotiation.result.domain.interactor.NegotiationResultBottomSheetInteractor
import ru.hh.applicant.feature.negotiation.result.facade.model.NegotiationResultBottomSheetParams
import ru.hh.applicant.feature.negotiation.result.presentation.presenter.model.mapping.NegotiationResultBottomSheetUiConverter
import ru.hh.shared.core.data_source.region.UriSource
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.design_system_theme.xml.resources.ResourceSource
import toothpick.Factory
import toothpick.Scope

public class NegotiationResultBottomSheetPresenter__Factory : Factory<NegotiationResultBottomSheetPresenter> {
  /**
   * Returns the given scope unchanged, so every dependency below is resolved from the scope that
   * requested the presenter rather than from some fixed ancestor.
   */
  override fun getTargetScope(scope: Scope): Scope = scope

  /**
   * These five flags all return false. Because of that, Toothpick treats the binding as unscoped
   * and has nothing to release or reuse.
   */
  override fun hasProvidesReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  /**
   * Each getInstance result is cast to the class it was requested by. Arguments are matched to the
   * presenter constructor purely by position, so the list must follow that constructor's parameter
   * order. If a parameter is added or removed, a matching lookup has to be added or removed at the
   * same place.
   */
  override fun createInstance(scope: Scope): NegotiationResultBottomSheetPresenter {
    val targetScope = getTargetScope(scope)
    return NegotiationResultBottomSheetPresenter(
        targetScope.getInstance(NegotiationResultBottomSheetParams::class.java) as NegotiationResultBottomSheetParams,
        targetScope.getInstance(RouterDeps::class.java) as RouterDeps,
        targetScope.getInstance(SchedulersProvider::class.java) as SchedulersProvider,
        targetScope.getInstance(NegotiationCloseManager::class.java) as NegotiationCloseManager,
        targetScope.getInstance(NegotiationResultBottomSheetUiConverter::class.java) as NegotiationResultBottomSheetUiConverter,
        targetScope.getInstance(NegotiationResultBottomSheetInteractor::class.java) as NegotiationResultBottomSheetInteractor,
        targetScope.getInstance(UriSource::class.java) as UriSource,
        targetScope.getInstance(ResourceSource::class.java) as ResourceSource,
        targetScope.getInstance(NegotiationResultBottomSheetAnalytics::class.java) as NegotiationResultBottomSheetAnalytics,
        targetScope.getInstance(UserActivityDeps::class.java) as UserActivityDeps,
        targetScope.getInstance(SearchStatusDeps::class.java) as SearchStatusDeps,
        targetScope.getInstance(NegotiationResultBottomSheetDeps::class.java) as NegotiationResultBottomSheetDeps,
        targetScope.getInstance(NegotiationWithoutResumeBottomSheetDeps::class.java) as NegotiationWithoutResumeBottomSheetDeps,
        targetScope.getInstance(VacancyCardSkeletonConverter::class.java) as VacancyCardSkeletonConverter,
    )
  }
}
