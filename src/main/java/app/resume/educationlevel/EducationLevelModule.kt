/*
 * Toothpick module that binds the education level presenter and its UI item factory as singletons,
 * so the installing scope shares one of each.
 */
package app.resume.educationlevel

import ru.hh.applicant.feature.resume.profile_builder.extra_section.education_level.facroty.EducationLevelUiItemFactory
import ru.hh.applicant.feature.resume.profile_builder.extra_section.education_level.presenter.EducationLevelPresenter
import toothpick.config.Module

public class EducationLevelModule : Module() {

    init {
        bind(EducationLevelPresenter::class.java).singleton()
        bind(EducationLevelUiItemFactory::class.java).singleton()
    }
}
