package ru.hh.applicant.feature.career_courses.presentation.courses_list

import androidx.fragment.app.Fragment
import ru.hh.shared.core.ui.framework.navigation.Screen2

/**
 * The career courses list as a place the root navigation opens.
 */
class CareerCoursesListNavigation : Screen2 {
    override fun createFragment(): Fragment = CareerCoursesListFragment()
}
