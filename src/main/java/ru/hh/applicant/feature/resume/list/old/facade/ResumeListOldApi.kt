package ru.hh.applicant.feature.resume.list.old.facade

import ru.hh.applicant.feature.resume.list.old.presentation.ResumeListOldScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

@InjectConstructor
class ResumeListOldApi {

    /** The old list as a screen to open; a new one each call. */
    fun resumeListScreen(): Screen2 = ResumeListOldScreen()
}
