/*
 * Exposes a single outside object under three Toothpick contracts, SearchAnalytics, ResumesSource
 * and HhtmLabelProvider, by binding that same instance to each.
 */
package dorvadex

import app.core.contracts.AuthPermissionsGateway
import app.core.contracts.HhtmLabelProvider
import app.core.contracts.ResumesSource
import app.core.contracts.SearchAnalytics
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class OuterDependenciesModule(
    outerDependencies: AuthPermissionsGateway
) : Module() {
    init {
        // toInstance needs a value of the bound type, so the AuthPermissionsGateway passed in must
        // implement all three contracts.
        bind<SearchAnalytics>().toInstance(outerDependencies)
        bind<ResumesSource>().toInstance(outerDependencies)
        bind<HhtmLabelProvider>().toInstance(outerDependencies)
    }
}
