package ru.hh.applicant.feature.elvivo.dialogs.root

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import com.github.terrakok.modo.stack.LocalStackNavigation
import kotlinx.parcelize.Parcelize

/**
 * The bottom of a services dialog's stack. It draws nothing: once the dialogs above it are gone and
 * it is the top of the stack, the fragment that hosts them is left.
 */
@Parcelize
class TordeZoRootScreen(override val screenKey: ScreenKey = generateScreenKey()) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        val view = LocalView.current
        val isTop = LocalStackNavigation.current.navigationState.stack.lastOrNull()?.screenKey == screenKey
        LaunchedEffect(isTop) {
            if (!isTop) return@LaunchedEffect
            val host = runCatching { FragmentManager.findFragment<Fragment>(view) }.getOrNull() ?: return@LaunchedEffect
            val fragments = host.parentFragmentManager
            when {
                // Left by the back stack entry it was opened under, so leaving twice leaves once.
                host.tag != null -> fragments.popBackStack(host.tag, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                fragments.backStackEntryCount > 0 -> fragments.popBackStack()
                else -> host.activity?.finish()
            }
        }
    }
}
