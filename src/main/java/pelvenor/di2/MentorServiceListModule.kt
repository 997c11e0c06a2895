/*
 * Toothpick module for the mentor service list. The passed params become an instance binding. The
 * view model and its analytics are singletons, so each is created once per scope that installs
 * this module.
 */
package pelvenor.di2

import ru.hh.applicant.feature.marketplace.mentor_info.presentation.service_list.MentorServiceListViewModel
import ru.hh.applicant.feature.marketplace.mentor_info.presentation.service_list.analytics.MentorServiceListAnalytics
import ru.hh.applicant.feature.marketplace.mentor_info.presentation.service_list.model.MentorServiceListParams
import toothpick.config.Module
import toothpick.ktp.binding.bind

class MentorServiceListModule(
    params: MentorServiceListParams,
) : Module() {
    init {
        bind<MentorServiceListParams>().toInstance(params)
        bind<MentorServiceListViewModel>().singleton()
        bind<MentorServiceListAnalytics>().singleton()
    }
}
