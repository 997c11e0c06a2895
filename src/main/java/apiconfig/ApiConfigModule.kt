package apiconfig

import javax.inject.Provider
import kotlin.reflect.KClass
import ru.hh.shared.core.model.ApiConstants
import serverconfig.ServerConfig
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app scope's server settings and the API constants, made by the given provider on each request.
 */
class ApiConfigModule(
    serverConfig: ServerConfig,
    apiConstantsProvider: KClass<out Provider<ApiConstants>>,
) : Module() {
    init {
        bind<ServerConfig>().toInstance(serverConfig)
        bind<ApiConstants>().toProvider(apiConstantsProvider)
    }
}
