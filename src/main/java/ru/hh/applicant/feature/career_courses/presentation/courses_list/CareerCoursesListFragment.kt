package ru.hh.applicant.feature.career_courses.presentation.courses_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import ru.hh.applicant.feature.career_courses.alrorix.presentation.screens.CareerCoursesListScreen

/**
 * Shows the career courses list screen inside the fragment navigation.
 */
class CareerCoursesListFragment : Fragment() {

    private val screen = CareerCoursesListScreen()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply { setContent { screen.Content(Modifier) } }
}
