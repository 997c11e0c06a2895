/*
 * Toothpick module that binds the given employers list params as a fixed instance and the view
 * model as a singleton within the scope that installs it.
 */
package employers.list.di

import ru.hh.applicant.feature.employers_list.presentation.EmployersListViewModel
import ru.hh.applicant.feature.employers_list.presentation.model.EmployersListParams
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class EmployersListModule(params: EmployersListParams) : Module() {

    init {
        bind<EmployersListParams>().toInstance(params)
        bind<EmployersListViewModel>().singleton()
    }
}
