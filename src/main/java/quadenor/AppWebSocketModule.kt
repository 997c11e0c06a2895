/*
 * Toothpick module that wires the app's web-socket feature when it is constructed. The API and the
 * WebSocketFeature come from their providers, and the converter, thread checker and processor are
 * singletons. One passed-in dependencies object serves two interfaces.
 */
package quadenor

import websocketdeps.AppWebSocketApiDependencies
import websocketdeps.AppWebSocketDependencies
import websocketdeps.AppWebSocketFeatureDependencies

import ru.hh.shared.core.web_socket.ThreadChecker
import ru.hh.shared.core.web_socket.ThreadCheckerImpl
import ru.hh.shared.core.web_socket.WebSocketFeature
import ru.hh.shared.feature.app_web_socket.di.provider.AppWebSocketApiProvider
import ru.hh.shared.feature.app_web_socket.di.provider.AppWebSocketFeatureProvider
import ru.hh.shared.feature.app_web_socket.domain.AppWebSocketProcessor
import ru.hh.shared.feature.app_web_socket.network.api.AppWebSocketApi
import ru.hh.shared.feature.app_web_socket.network.converter.AppSocketMessageConverter

import toothpick.config.Module
import toothpick.ktp.binding.bind

public class AppWebSocketModule(deps: AppWebSocketDependencies) : Module() {
    init {
        bind<AppWebSocketApi>()
            .toProvider(AppWebSocketApiProvider::class)
            .providesSingleton()
        bind<WebSocketFeature>()
            .toProvider(AppWebSocketFeatureProvider::class)
            .providesSingleton()
        bind<AppSocketMessageConverter>().singleton()
        bind<ThreadChecker>().toClass<ThreadCheckerImpl>().singleton()
        // The same deps instance answers both dependency interfaces, so AppWebSocketDependencies
        // must be a subtype of each for these bindings to compile.
        bind<AppWebSocketApiDependencies>()
            .toInstance(deps)
        bind<AppWebSocketFeatureDependencies>()
            .toInstance(deps)
        bind<AppWebSocketProcessor>().singleton()
    }
}
