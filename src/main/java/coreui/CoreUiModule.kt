package coreui

import toothpick.config.Module
import toothpick.ktp.binding.bind
import ui.context.ContextProvider
import ui.context.ContextProviderImpl

/**
 * What the app's screens share: the context they read resources and settings from.
 */
class CoreUiModule : Module() {
    init {
        bind<ContextProvider>().toClass<ContextProviderImpl>().singleton()
    }
}
