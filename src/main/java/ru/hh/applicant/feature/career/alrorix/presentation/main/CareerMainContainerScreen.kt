package ru.hh.applicant.feature.career.alrorix.presentation.main

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackNavModel
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.career.domain.main.CareerFeature
import ru.hh.shared.core.modo.ProvideScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The career section's stack, opened on its main screen. Its scope holds the one career feature
 * that the main screen and the goal sheet share, and the stack as their navigation.
 */
@Parcelize
internal class CareerMainContainerScreen(
    private val navModel: NavModel<StackState, StackAction> = StackNavModel(CareerMainScreen()),
) : StackScreen(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        ProvideScope(moduleProvider = { module { bind<CareerFeature>().singleton() } }) {
            TopScreenContent()
        }
    }
}
