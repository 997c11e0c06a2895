package experiments

import experiments.data.ExperimentsApi
import experiments.data.ExperimentsApiProvider
import experiments.facade.ExperimentsInteractor
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app's experiments: one interactor keeps the list that the server turned on.
 */
class ExperimentsModule : Module() {
    init {
        bind<ExperimentsApi>().toProvider(ExperimentsApiProvider::class).providesSingleton()
        bind<ExperimentsInteractor>().toClass<ExperimentsInteractorImpl>().singleton()
    }
}
