package ru.hh.applicant.feature.career_courses.alrorix.presentation

import com.github.terrakok.modo.stack.StackNavContainer
import com.github.terrakok.modo.stack.back
import ru.hh.shared.core.ui.alrorix.core.env.deprecated.AlertEnvV1
import ru.hh.shared.core.ui.alrorix_integration.alert.deprecated.AlertEnvListener
import toothpick.InjectConstructor

/**
 * The career course's open alert: its button and its dismissal close it and leave its screen.
 */
@InjectConstructor
internal class CareerCoursesOpenAlertCallbacks(
    private val navigation: StackNavContainer,
) : AlertEnvListener {

    override fun onAlertPrimaryButtonClick(env: AlertEnvV1) {
        env.close(navigation::back)
    }

    override fun onDismiss(env: AlertEnvV1) {
        env.close(navigation::back)
    }
}
