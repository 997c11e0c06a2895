/*
 * Toothpick bindings for employer info: the API comes from its provider, and the converter and
 * type repository are bound to their own classes.
 */
package Na

import ru.hh.applicant.feature.employer_info.data.EmployerApi
import ru.hh.applicant.feature.employer_info.data.EmployerTypeRepository
import ru.hh.applicant.feature.employer_info.data.di.EmployerApiProvider
import ru.hh.shared.core.network.model.employer.mappers.FullEmployerConverter
import toothpick.config.Module
import toothpick.ktp.binding.bind

class EmployerInfoModule : Module() {
    init {
        // The provider's result is kept and reused for every injection.
        bind<EmployerApi>().toProvider(EmployerApiProvider::class).providesSingleton()
        bind<FullEmployerConverter>()
        bind<EmployerTypeRepository>()
    }
}
