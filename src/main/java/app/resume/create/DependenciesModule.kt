package app.resume.create

import synevo.SyneVoNavigator
import toothpick.config.Module

class DependenciesModule(deps: SyneVoNavigator) : Module() {
    init {
        // Every injection of SyneVoNavigator in this scope receives the passed instance.
        bind(SyneVoNavigator::class.java).toInstance(deps)
    }
}
