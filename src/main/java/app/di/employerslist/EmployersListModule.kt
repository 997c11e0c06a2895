/*
 * Exposes the employers list network API to injection through its provider class.
 */
package app.di.employerslist

import ru.hh.applicant.feature.employers_list.data.EmployersListNetworkApi
import ru.hh.applicant.feature.employers_list.data.di.EmployersListNetworkApiProvider
import toothpick.config.Module
import toothpick.ktp.binding.bind

class EmployersListModule : Module() {

    init {
        // No singleton(), so the scope does not cache the provided API.
        bind<EmployersListNetworkApi>().toProvider(EmployersListNetworkApiProvider::class)
    }
}
