package experiments

import experiments.data.ExperimentsApi
import experiments.data.ExperimentsApiProvider
import experiments.facade.ExperimentsInteractor
import ru.hh.android._mediator.shared_core.ExperimentsDepsImpl
import toothpick.config.Module
import toothpick.ktp.binding.bind

/**
 * The app's experiments: one interactor keeps the list that the server turned on, while the app
 * lets experiments run.
 */
class ExperimentsModule : Module() {
    init {
        bind<ExperimentsApi>().toProvider(ExperimentsApiProvider::class).providesSingleton()
        bind<ExperimentsInteractor>().toClass<ExperimentsInteractorImpl>().singleton()
        bind<ExperimentsDeps>().toClass<ExperimentsDepsImpl>().singleton()
    }
}
