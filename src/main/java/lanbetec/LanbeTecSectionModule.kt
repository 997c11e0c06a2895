/*
 * Declares a Toothpick module that exposes the given section params and a single presenter
 * instance within its scope.
 */
package lanbetec

import ru.hh.applicant.feature.resume.profile_builder.edit_section.city_and_metro.LanbeTecSectionParams
import ru.hh.applicant.feature.resume.profile_builder.edit_section.city_and_metro.presenter.LanbeTecSectionPresenter
import toothpick.config.Module

internal class LanbeTecSectionModule(params: LanbeTecSectionParams) : Module() {

    init {
        // Uses the Java Class form of bind rather than the reified bind<T>() used in the other
        // modules.
        bind(LanbeTecSectionParams::class.java).toInstance(params)
        bind(LanbeTecSectionPresenter::class.java).singleton()
    }
}
