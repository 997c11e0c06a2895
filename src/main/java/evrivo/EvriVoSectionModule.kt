/*
 * Declares a Toothpick module for one section screen. The caller's params are bound as a fixed
 * instance, and the view model, UI converter, feature and analytics classes are each bound as
 * scope singletons.
 */
package evrivo

import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.analytics.EvriVoSectionAnalytics
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.domain.EvriVoSectionFeature
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.EvriVoSectionParams
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.EvriVoSectionViewModel
import ru.hh.applicant.feature.resume.profile_builder.extra_section.skills_levels.presentation.edit.converter.EvriVoSectionUiConverter
import toothpick.config.Module
import toothpick.ktp.binding.bind

internal class EvriVoSectionModule(params: EvriVoSectionParams) : Module() {

    init {
        // Anything that injects EvriVoSectionParams gets the exact object passed to the
        // constructor.
        bind<EvriVoSectionParams>().toInstance(params)

        // Bindings with no target let Toothpick construct each class itself and reuse one instance
        // within the scope.
        bind<EvriVoSectionViewModel>().singleton()

        bind<EvriVoSectionUiConverter>().singleton()

        bind<EvriVoSectionFeature>().singleton()

        bind<EvriVoSectionAnalytics>().singleton()
    }
}
