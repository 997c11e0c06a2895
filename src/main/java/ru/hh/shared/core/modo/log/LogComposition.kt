package ru.hh.shared.core.modo.log

import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.fragment.app.Fragment
import com.github.terrakok.modo.RootScreen
import logging.Logger

private val logger = Logger.tag("ModoComposition")

/**
 * The fragment and the fragments that hold it, innermost first, by class name: where a Modo root
 * screen is hosted.
 */
fun Fragment.findScreens(): List<String> =
    generateSequence(this) { it.parentFragment }
        .map { it.javaClass.simpleName }
        .toList()

/**
 * Logs each composition of [rootScreen] with the fragments that host it.
 */
@Composable
fun LogComposition(rootScreen: RootScreen<*>, fragmentParentsList: List<String>) {
    SideEffect {
        logger.debug(
            "compose %s (%s) in %s",
            rootScreen.screen.javaClass.simpleName,
            rootScreen.screen.screenKey.value,
            fragmentParentsList.joinToString(" < ")
        )
    }
}
