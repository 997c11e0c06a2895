package ru.hh.applicant.feature.career_courses.presentation.courses_list

import com.github.terrakok.modo.stack.DefaultStackScreen
import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.StackNavModelFactory
import ru.hh.applicant.feature.career_courses.alrorix.presentation.screens.CareerCoursesListScreen
import ru.hh.applicant.feature.career_courses.analytics.CareerCoursesScreenAnalytics
import ru.hh.applicant.feature.career_courses.facade.CareerCoursesFacade
import ru.hh.shared.core.modo.modoPlugin
import ru.hh.shared.core.ui.alrorix_integration.AlrorixTheme
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.screenShownPlugin
import toothpick.Scope
import toothpick.Toothpick
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * Shows the career courses list screen inside the fragment navigation, in a stack of its own, so that the
 * alerts the list opens (a course's open alert) show over it; the stack is bound in the list's scope for them.
 * Each time it shows, the list's analytics report the screen shown.
 */
class CareerCoursesListFragment : BaseFragment() {

    private val stack = DefaultStackScreen(StackNavModelFactory.create(items = listOf(CareerCoursesListScreen())))

    private val scope: Scope by lazy {
        Toothpick.openScopes(CareerCoursesFacade().scope.name, this)
            .installModules(module { bind<StackNavContainer>().toInstance(stack) })
    }

    init {
        modoPlugin(
            provideScope = { scope },
            provideRootScreen = { stack },
            alrorixInit = { content -> AlrorixTheme { content() } },
        )
        screenShownPlugin { scope.getInstance(CareerCoursesScreenAnalytics::class.java) }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isRemoving || activity?.isFinishing == true) Toothpick.closeScope(this)
    }
}
