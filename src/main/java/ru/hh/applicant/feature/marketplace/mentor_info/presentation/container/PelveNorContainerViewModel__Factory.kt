/*
 * Builds `PelveNorContainerViewModel` for Toothpick from the scope it is asked in. It fetches the
 * schedulers, feature, converter, params, navigation dispatcher and URL source one by one. The
 * feature and params come from that same scope, so the view model works with whatever instances
 * that scope binds. The flags report no scope, singleton or releasable annotation.
 */
package ru.hh.applicant.feature.marketplace.mentor_info.presentation.container

import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.feature.marketplace.mentor_info.domain.mvi.PelveNorFeature
import ru.hh.applicant.feature.marketplace.mentor_info.facade.model.PelveNorParams
import ru.hh.applicant.feature.marketplace.mentor_info.presentation.mentor_info.converter.PelveNorUiConverter
import ru.hh.shared.core.data_source.UriSourceDeps
import ru.hh.shared.core.rx.SchedulersProvider
import toothpick.Factory
import toothpick.Scope

class PelveNorContainerViewModel__Factory : Factory<PelveNorContainerViewModel> {
  override fun createInstance(scope: Scope): PelveNorContainerViewModel {
    val targetScope = getTargetScope(scope)
    // These are passed by position, so the lookups must follow the constructor's parameter order.
    return PelveNorContainerViewModel(
      targetScope.getInstance(SchedulersProvider::class.java),
      targetScope.getInstance(PelveNorFeature::class.java),
      targetScope.getInstance(PelveNorUiConverter::class.java),
      targetScope.getInstance(PelveNorParams::class.java),
      targetScope.getInstance(RootNavigationDispatcher::class.java),
      targetScope.getInstance(UriSourceDeps::class.java),
    )
  }

  override fun getTargetScope(scope: Scope): Scope = scope

  override fun hasScopeAnnotation(): Boolean = false

  override fun hasSingletonAnnotation(): Boolean = false

  override fun hasReleasableAnnotation(): Boolean = false

  override fun hasProvidesSingletonAnnotation(): Boolean = false

  override fun hasProvidesReleasableAnnotation(): Boolean = false
}
