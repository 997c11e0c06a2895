package di

import suggest.contract.SuggestDialogRouter
import toothpick.config.Module

/**
 * The resume profile builder's scope: its steps open the suggestion dialogs through
 * SuggestDialogRouter, which the app's LocationSuggestRouter (the builder's dependencies) is.
 */
class ResumeProfileBuilderModule : Module() {
    init {
        bind(SuggestDialogRouter::class.java).toProvider(SuggestDialogRouterProvider::class.java).providesSingleton()
    }
}
