/*
 * Defines the root stack screen of the auto-response flow. Its stack starts with
 * AutoResponseListScreen. When composed, it opens a DI scope that binds this screen as a
 * StackNavContainer under a fixed name, then draws the screen on top of the stack inside that
 * scope. Screens shown there can therefore get this stack by that name.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.container_screen

import com.github.terrakok.modo.stack.StackNavModel
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackNavContainer
import kotlinx.parcelize.Parcelize
import ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.AutoResponseListScreen
import ru.hh.shared.core.modo.ProvideScope
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@Parcelize
internal class AutoResponseContainerScreen(
    private val navModel: NavModel<StackState, StackAction> = StackNavModel(AutoResponseListScreen())
) : StackScreen(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        ProvideScope(
            container = null,
            moduleProvider = {
                // Exposes this screen as the named stack container for the nested screens
                module {
                    bind<StackNavContainer>()
                        .withName(NAV_CONTAINER_NAME)
                        .toInstance(this@AutoResponseContainerScreen)
                }
            }
        ) {
            // Runs inside the ProvideScope content lambda, so the top screen can resolve the
            // container binding.
            TopScreenContent()
        }
    }

    companion object {
        /**
         * Any lookup of the container must use this same name, or it won't match the binding.
         */
        private const val NAV_CONTAINER_NAME = "auto_response_stack_nav_container"
    }
}
