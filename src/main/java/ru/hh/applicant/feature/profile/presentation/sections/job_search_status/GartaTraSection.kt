/*
 * Shows a parcelable Modo screen that opens a Toothpick scope binding GartaTraViewModel as a
 * singleton, renders that view model's collected UI state with GartaTraDataContent, and passes the
 * state's statusId to onStatusSelected when the screen effect launches.
 */
package ru.hh.applicant.feature.profile.presentation.sections.job_search_status

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.lifecycle.LaunchedScreenEffect
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.modo.ProvideScope
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.mvvm_compose.rememberViewModel
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

@Parcelize
class GartaTraSection(
    override val screenKey: ScreenKey = generateScreenKey()
) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // The singleton binding lets rememberViewModel below resolve one GartaTraViewModel for
        // this scope.
        ProvideScope({ module { bind<GartaTraViewModel>().singleton() } }) {
            val viewModel = rememberViewModel<GartaTraViewModel>()
            val state by collectViewState(viewModel, viewModel.getUiState())
            GartaTraDataContent(
                gartaTra = state,
                onGartaTraClick = viewModel::onEditStatusClick,
                modifier = modifier
            )
            // Clicks reach the view model through onEditStatusClick, while this effect reports the
            // current statusId back to it.
            LaunchedScreenEffect {
                viewModel.onStatusSelected(state.statusId)
            }
        }
    }
}
