/*
 * Wires the career skills feature into Toothpick. The provider builds the network API once and
 * that instance is then reused. The view model is shared within the scope, while each injection of
 * the converter gets a new instance.
 */
package career.skills

import ru.hh.applicant.feature.career.data.network.CareerNetworkApi
import ru.hh.applicant.feature.career.di.CareerNetworkApiProvider
import ru.hh.applicant.feature.career.presentation.improve_skills.ImproveSkillsViewModel
import ru.hh.applicant.feature.career.presentation.improve_skills.model.ImproveSkillsUiConverter
import toothpick.ktp.binding.bind

class CareerModule : toothpick.config.Module() {
    init {
        bind<CareerNetworkApi>().toProvider(CareerNetworkApiProvider::class).providesSingleton()

        bind<ImproveSkillsViewModel>().singleton()
        bind<ImproveSkillsUiConverter>()
    }
}
