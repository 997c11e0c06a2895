package app.apiconfig

import javax.inject.Provider
import kotlin.reflect.KClass
import ru.hh.shared.core.model.ApiConstants
import ru.hh.shared.core.network.network_source.NetworkApiBuilder
import toothpick.config.Module
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

object ApiModulesFactory {
    /**
     * The API constants come from the given provider; one API builder serves the app scope.
     */
    fun createModules(apiConstantsProvider: KClass<out Provider<ApiConstants>>): Array<Module> {
        return arrayOf(
            module {
                bind<ApiConstants>().toProvider(apiConstantsProvider)
                bind<NetworkApiBuilder>().singleton()
            }
        )
    }
}
