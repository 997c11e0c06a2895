// Stand-in for the Modo navigation library (com.github.terrakok.modo.lifecycle): effects tied to a
// screen's life. A screen is started while its host is started and the screen is shown.
package com.github.terrakok.modo.lifecycle

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.github.terrakok.modo.Screen
import kotlinx.coroutines.CoroutineScope

/**
 * Feeds the observer the host's lifecycle events while the screen is shown; when the screen stops
 * being shown, the observer is taken down to CREATED (ON_PAUSE, ON_STOP) and released.
 */
@Composable
fun Screen.LifecycleScreenEffect(lifecycleObserver: () -> LifecycleObserver) {
    val host = LocalLifecycleOwner.current
    val observer = remember(screenKey) { lifecycleObserver() }
    DisposableEffect(host, observer) {
        val screenLifecycle = object : LifecycleOwner {
            val registry = LifecycleRegistry.createUnsafe(this)
            override val lifecycle: Lifecycle get() = registry
        }
        screenLifecycle.registry.addObserver(observer)
        val follower = LifecycleEventObserver { _, event -> screenLifecycle.registry.handleLifecycleEvent(event) }
        host.lifecycle.addObserver(follower)
        onDispose {
            host.lifecycle.removeObserver(follower)
            if (screenLifecycle.registry.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                screenLifecycle.registry.currentState = Lifecycle.State.CREATED
            }
            screenLifecycle.registry.removeObserver(observer)
        }
    }
}

/** Launches [block] once the screen is shown; it is cancelled when the screen stops being shown. */
@Composable
fun Screen.LaunchedScreenEffect(block: suspend CoroutineScope.() -> Unit) {
    LaunchedEffect(screenKey.value, block)
}

@Composable
fun Screen.DisposableScreenEffect(effect: DisposableEffectScope.() -> DisposableEffectResult) {
    DisposableEffect(screenKey.value, effect)
}
