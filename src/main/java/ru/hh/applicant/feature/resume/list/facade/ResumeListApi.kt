package ru.hh.applicant.feature.resume.list.facade

import ru.hh.applicant.feature.resume.list.presentation.ResumeListFragmentScreen
import ru.hh.shared.core.ui.framework.navigation.Screen2
import toothpick.InjectConstructor

@InjectConstructor
class ResumeListApi {
  /**
   * Each call returns a new ResumeListFragmentScreen as the screen to open.
   */
  fun resumeListScreen(): Screen2 {
    return ResumeListFragmentScreen()
  }
}
