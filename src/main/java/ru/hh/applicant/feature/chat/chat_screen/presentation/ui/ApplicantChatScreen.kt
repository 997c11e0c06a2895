package ru.hh.applicant.feature.chat.chat_screen.presentation.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.chat.domain.chat.ChatParams
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.rememberScreenScope
import toothpick.ktp.binding.module

@Parcelize
data class ApplicantChatScreen(
    val chatParams: ChatParams,
    override val screenKey: ScreenKey = generateScreenKey(),
) : Screen {
    @Composable
    override fun Content(modifier: Modifier) {
        // Opens a scope for this screen under the parent taken from LocalDiScope. The
        // module adds no bindings.
        val scopeHolder = rememberScreenScope(
            LocalDiScope.current,
            {
                module {
                }
            }
        )
        // Keyed on scopeHolder, so the content scope is rebuilt only when a different holder is
        // returned.
        val provideScopeContentScope = remember(scopeHolder) {
            ProvideScopeContentScope(scopeHolder)
        }
        // Children read scopeHolder through LocalDiScope.
        CompositionLocalProvider(LocalDiScope.provides(scopeHolder)) {
            with(provideScopeContentScope) {
                // No content is rendered inside the screen scope
            }
        }
    }
}
