/*
 * Toothpick module that injects the given screen params as a fixed instance and makes the
 * experience list view model a singleton within the installing scope.
 */
package resume.di

import ru.hh.applicant.feature.resume.profile_builder.edit_section.experience_list.ExperienceListSectionViewModel
import ru.hh.applicant.feature.resume.profile_builder.extra_section.CommonResumeScreenParams
import toothpick.config.Module
import toothpick.ktp.binding.bind

class ExperienceSectionModule(params: CommonResumeScreenParams) : Module() {

    init {
        bind<CommonResumeScreenParams>()
            .toInstance(params)
        bind<ExperienceListSectionViewModel>()
            .singleton()
    }

}
