package ru.hh.applicant.feature.resume.open_create.presentation.screens

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.parcelize.Parcelize

/**
 * The root of the open/create flow's stack. The flow has no screen of its own: it draws nothing,
 * and only the progress dialog and the screens it opens show.
 */
@Parcelize
internal class EmptyCreateResumeScreen(override val screenKey: ScreenKey = generateScreenKey()) : Screen {

    @Composable
    override fun Content(modifier: Modifier) = Unit
}
