package appmodules

import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.rx.SchedulersProviderImpl
import toothpick.config.Module

/**
 * The schedulers the app's Rx chains run on, one provider for the app scope.
 */
class SchedulersModule : Module() {
    init {
        bind(SchedulersProvider::class.java).to(SchedulersProviderImpl::class.java).singleton()
    }
}
