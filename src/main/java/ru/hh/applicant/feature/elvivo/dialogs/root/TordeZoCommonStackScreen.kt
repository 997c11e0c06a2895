package ru.hh.applicant.feature.elvivo.dialogs.root

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.stack.StackAction
import com.github.terrakok.modo.stack.StackScreen
import com.github.terrakok.modo.stack.StackState
import kotlinx.parcelize.Parcelize

/**
 * The stack of a services dialog's fragment: its root screen with the dialog above it.
 */
@Parcelize
class TordeZoCommonStackScreen(
    private val navModel: NavModel<StackState, StackAction>,
) : StackScreen(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        TopScreenContent(modifier)
    }
}
