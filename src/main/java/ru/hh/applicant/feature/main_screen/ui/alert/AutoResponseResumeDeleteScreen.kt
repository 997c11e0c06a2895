package ru.hh.applicant.feature.main_screen.ui.alert

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey

import kotlinx.parcelize.Parcelize

import ru.hh.applicant.feature.main_screen.api.MainScreenFacade
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.modo.ProvideScopeContentScope
import ru.hh.shared.core.modo.rememberScreenScope
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.floating.BottomSheetFloatingContainerLayout

import toothpick.ktp.binding.module

/**
 * Parcelable so the navigation stack can save and restore this screen; the key is generated once
 * per new instance and restored with the parcel.
 */
@Parcelize
class AutoResponseResumeDeleteScreen(override val screenKey: ScreenKey = generateScreenKey()) : Screen {

    @Composable
    override fun Content(modifier: Modifier) {
        // The screen's own scope is opened as a child of the main screen scope.
        val parentScope = MainScreenFacade().scope
        // The screen needs no bindings of its own, so its scope gets an empty module
        val scopeHolder = rememberScreenScope(parentScope) {
            module {
            }
        }
        // Keyed on the holder so the content scope is rebuilt only when the holder changes.
        val contentScope = remember(scopeHolder) { ProvideScopeContentScope(scopeHolder) }
        CompositionLocalProvider(LocalDiScope provides scopeHolder) {
            with(contentScope) {
                // InnerContent reads LocalBottomSheetState, so it must stay inside this container.
                // Without a floating container there is no divider to show.
                BottomSheetFloatingContainerLayout(
                    showDivider = { false },
                    content = {
                        InnerContent()
                    },
                )
            }
        }
    }
}
