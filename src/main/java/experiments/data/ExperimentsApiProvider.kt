/*
 * Builds the experiments API through the network API builder, and the module's providesSingleton
 * binding keeps the first one built.
 */
package experiments.data

import javax.inject.Provider
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.InjectConstructor

@InjectConstructor
class ExperimentsApiProvider(
    private val apiBuilder: NetworkApiBuilder,
) : Provider<ExperimentsApi> {
    override fun get(): ExperimentsApi = apiBuilder.createApi(ExperimentsApi::class)
}
