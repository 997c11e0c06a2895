/*
 * Toothpick module for the support loader: it binds the given params and makes the store feature
 * and view model singletons, so all injections in the installing scope share one of each.
 */
package support.loader.di

import ru.hh.shared.feature.chat.support_screen.support_loader.SupportLoaderViewModel
import ru.hh.shared.feature.chat.support_screen.support_loader.model.SupportLoaderParams
import ru.hh.shared.feature.chat.support_screen.support_loader.mvi.SupportChatIdStoreFeature

import toothpick.config.Module
import toothpick.ktp.binding.bind

class SupportLoaderModule(params: SupportLoaderParams) : Module() {
    init {
        // Binds the exact object passed in, so dependents read the caller's values.
        bind<SupportLoaderParams>().toInstance(params)

        bind<SupportChatIdStoreFeature>().singleton()
        bind<SupportLoaderViewModel>().singleton()
    }
}
