/*
 * A Toothpick provider that returns the injected LocationSuggestRouter itself as
 * SuggestDialogRouter; ResumeProfileBuilderModule keeps its result with providesSingleton.
 */
package di

import javax.inject.Inject
import javax.inject.Provider
import suggest.contract.LocationSuggestRouter
import suggest.contract.SuggestDialogRouter

/**
 * Hands the builder's LocationSuggestRouter on as its SuggestDialogRouter.
 */
class SuggestDialogRouterProvider @Inject constructor(
    private val locationSuggestRouter: LocationSuggestRouter,
) : Provider<SuggestDialogRouter> {

    override fun get(): SuggestDialogRouter = locationSuggestRouter
}
