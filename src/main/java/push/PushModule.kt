package push

import kotlin.reflect.KClass
import ru.hh.shared.core.push.token.PushTokenHolder
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * Push bindings of the app scope. The app names the class that supplies the developer-mode token
 * sent with each push subscription.
 */
class PushModule(developerModeSource: KClass<out PushTokenHolder>) : Module() {
    init {
        bind<PushTokenHolder>().toClass(developerModeSource).singleton()
    }
}
