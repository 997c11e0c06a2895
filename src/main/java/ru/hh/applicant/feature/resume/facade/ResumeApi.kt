/*
 * Builds the resume feature's navigation screens from profile parameters. It needs no dependencies
 * for injection, and each call returns a new screen object; the profile screen is exposed only as
 * Screen2.
 */
package ru.hh.applicant.feature.resume.facade

import ru.hh.applicant.core.model.profile.ResumeProfileParams
import ru.hh.applicant.feature.resume.presentation.ResumeFragmentScreen
import ru.hh.applicant.feature.resume.presentation.screens.root.ResumeRootScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2

import toothpick.InjectConstructor

@InjectConstructor
class ResumeApi {

    fun createRootScreen(params: ResumeProfileParams): ResumeRootScreen {
        return ResumeRootScreen(params)
    }

    fun createProfileScreen(params: ResumeProfileParams): Screen2 {
        return ResumeFragmentScreen(params)
    }
}
