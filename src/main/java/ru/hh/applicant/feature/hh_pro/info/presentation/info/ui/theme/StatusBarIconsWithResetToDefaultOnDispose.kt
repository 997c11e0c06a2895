/*
 * While the calling composable stays in composition, status-bar icons are forced light; on
 * leaving, they become dark for a light theme and light for a dark one, with the theme read from
 * isDarkTheme at that moment.
 */
package ru.hh.applicant.feature.hh_pro.info.presentation.info.ui.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberCoroutineScope
import apptheme.isDarkTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import kotlinx.coroutines.launch

@Composable
internal fun StatusBarIconsWithResetToDefaultOnDispose() {
    val systemUiController = rememberSystemUiController()
    val coroutineScope = rememberCoroutineScope()

    DisposableEffect(Unit) {
        coroutineScope.launch {
            systemUiController.statusBarDarkContentEnabled = false
        }

        onDispose {
            systemUiController.statusBarDarkContentEnabled = !isDarkTheme()
        }
    }
}
