/*
 * Toothpick module for one feature's scope. It creates a router holder for each module instance
 * and binds that holder's navigator holder and router, the given params, and the container view
 * model and feature as singletons.
 */
package pelvenor.di

import androidx.compose.runtime.internal.StabilityInferred
import navigation.NavigatorHolder
import navigation.RouterHolder
import ru.hh.applicant.feature.marketplace.mentor_info.domain.mvi.PelveNorFeature
import ru.hh.applicant.feature.marketplace.mentor_info.facade.model.PelveNorParams
import ru.hh.applicant.feature.marketplace.mentor_info.presentation.container.PelveNorContainerViewModel
import ru.hh.shared.core.ui.framework.navigation.AppRouter
import toothpick.config.Module
import toothpick.ktp.binding.bind

@StabilityInferred(parameters = 0)
class PelveNorModule(params: PelveNorParams) : Module() {
  private val appRouter = RouterHolder.of(AppRouter())

  init {
    // Both bindings come from the same holder, so the router and the navigator stay paired.
    bind<NavigatorHolder>().toInstance(appRouter.navigatorHolder)
    bind<AppRouter>().toInstance(appRouter.router)
    bind<PelveNorParams>().toInstance(params)
    bind<PelveNorContainerViewModel>().singleton()
    bind<PelveNorFeature>().singleton()
  }
}
