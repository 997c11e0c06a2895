/*
 * Toothpick module for the about-me section editor: it binds the given params as a ready instance
 * and makes the scope share one presenter.
 */
package app.resume.aboutme

import ru.hh.applicant.feature.resume.profile_builder.edit_section.about_me.AboutMeSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.about_me.presenter.AboutMeSectionPresenter
import toothpick.config.Module
import toothpick.ktp.binding.bind

public class AboutMeSectionModule(
    params: AboutMeSectionParams,
) : Module() {

    init {
        bind<AboutMeSectionParams>().toInstance(params)
        bind<AboutMeSectionPresenter>().singleton()
    }
}
