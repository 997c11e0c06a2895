/*
 * Renders the profile tab's root as a container whose navigation state is a list of sections.
 * ProfileRootViewModel comes from the DI scope and is tied to the screen's lifecycle. Each state
 * it emits is dispatched as a ProfileSectionsAction that keeps the existing screen object for any
 * section of a kind already present. Sections are drawn in order in a scrolling column, each under
 * its own composition key and saved state, with a spacer after it. RootMessage.Snackbar events
 * show an error-icon snackbar, and the screen is written to and read from a Parcel through its nav
 * model.
 */
package ru.hh.applicant.feature.profile.presentation.screens.root

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveableStateHolder
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.ContainerScreen
import com.github.terrakok.modo.NavModel
import com.github.terrakok.modo.ReducerAction
import com.github.terrakok.modo.lifecycle.LifecycleScreenEffect
import root_messages.RootMessage
import ru.hh.applicant.feature.profile.presentation.screens.root.state.ProfileSectionsState
import ru.hh.applicant.feature.vacancy_info.presentation.alrorix.screen.vacancy_info_actions.ViewModelLifecycleObserver
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.subscribeAsState
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarAppearance
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarHost
import ru.hh.shared.core.ui.alrorix.component.snackbar.SnackbarSpec
import ru.hh.shared.core.ui.alrorix.component.snackbar.addon.SnackbarIconAddon
import ru.hh.shared.core.ui.alrorix.component.snackbar.rememberSnackbarHostState
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * Replaces the profile root's sections. A section of the same kind as one already shown keeps the
 * screen already shown, so its key and saved state stay.
 */
fun interface ProfileSectionsAction : ReducerAction<ProfileSectionsState>

/**
 * The profile tab's root: its sections one under another in a scrolling column, as the profile
 * root view model gives them, and the snackbars the view model publishes.
 */
class ProfileRootContainerScreen(
    private val navModel: NavModel<ProfileSectionsState, ProfileSectionsAction>,
) : ContainerScreen<ProfileSectionsState, ProfileSectionsAction>(navModel) {

    @Composable
    override fun Content(modifier: Modifier) {
        val scope = LocalDiScope.current
        val viewModel = remember(scope) { scope.getInstance(ProfileRootViewModel::class.java) }
        LifecycleScreenEffect { ViewModelLifecycleObserver(viewModel) }

        // Starts from the current navigation state, so the first frame draws what the container
        // already holds before the view model emits.
        val sectionsState by viewModel.uiStateObservable.subscribeAsState(navigationState)
        // Runs again for each new sectionsState. The drawing below reads navigationState, the
        // result of the dispatch, not sectionsState itself.
        LaunchedEffect(sectionsState) {
            dispatch(ProfileSectionsAction { old -> sectionsState.keepingScreensOf(old) })
        }

        val snackbarHostState = rememberSnackbarHostState()
        // Every snackbar uses the theme's error icon, tinted with the message's own addonTint.
        ObserveEvents(viewModel) { message ->
            when (message) {
                is RootMessage.Snackbar -> snackbarHostState.showSnackbar(
                    SnackbarAppearance(
                        spec = SnackbarSpec(
                            text = TextRes.fromRes(message.stringRes),
                            addon = SnackbarIconAddon(icon = AlrorixTheme.icons.errorIconRes, tint = message.addonTint),
                        )
                    )
                )
            }
        }

        // Saved state is kept per screen key, so a section whose screen object survives a state
        // update also keeps its saved UI state.
        val stateHolder = rememberSaveableStateHolder()
        SnackbarHost(hostState = snackbarHostState, modifier = modifier.fillMaxSize()) {
            Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
                navigationState.sections.forEach { section ->
                    key(section.screen.screenKey.value) {
                        stateHolder.SaveableStateProvider(section.screen.screenKey.value) {
                            section.screen.Content(Modifier)
                        }
                        // Each section's spacerSize sets the gap after it, including after the
                        // last one.
                        Spacer(modifier = Modifier.height(section.spacerSize))
                    }
                }
            }
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Only the nav model is written, and createFromParcel rebuilds the screen from it alone.
        parcel.writeParcelable(navModel, flags)
    }

    companion object CREATOR : Parcelable.Creator<ProfileRootContainerScreen> {
        override fun createFromParcel(parcel: Parcel): ProfileRootContainerScreen = ProfileRootContainerScreen(
            parcel.readParcelable<NavModel<ProfileSectionsState, ProfileSectionsAction>>(
                ProfileRootContainerScreen::class.java.classLoader
            )!!
        )

        override fun newArray(size: Int): Array<ProfileRootContainerScreen?> = arrayOfNulls(size)
    }
}

/**
 * Matches by exact runtime class: each new section takes the screen of the first old section whose
 * screen has the same class and keeps its own other fields. For example, old [A1, B1] and new [B2,
 * C2, A2] give [B2 with screen B1, C2, A2 with screen A1]. If two new sections share a class, both
 * get the same old screen.
 */
private fun ProfileSectionsState.keepingScreensOf(old: ProfileSectionsState): ProfileSectionsState =
    ProfileSectionsState(
        sections.map { section ->
            old.sections.firstOrNull { it.screen.javaClass == section.screen.javaClass }
                ?.let { section.copy(screen = it.screen) }
                ?: section
        }
    )
