// Stand-in for the Modo navigation library (com.github.terrakok.modo.model): the store of the
// objects that live as long as a screen, and OnScreenRemoved, whose callback runs when the screen
// leaves its container for good.
package com.github.terrakok.modo.model

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.runtime.staticCompositionLocalOf
import com.github.terrakok.modo.Screen
import com.github.terrakok.modo.ScreenKey
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

data class DependencyKey(val screenKey: ScreenKey, val name: String, val tag: String?)

/** A value kept for a screen, and what to do with it when the screen is removed. */
class DependencyHolder(val value: Any, val onRemove: (Any) -> Unit)

/** A stored dependency; [index] orders removal (first stored, first removed). */
class DependencyEntry(val index: Long, val holder: DependencyHolder)

object ScreenModelStore {

    val dependencies: MutableMap<DependencyKey, DependencyEntry> = ConcurrentHashMap()

    val dependencyCounter = AtomicLong(0)

    private val removedScreenKeys: MutableSet<ScreenKey> = ConcurrentHashMap.newKeySet()

    fun getDependencyKey(screen: Screen, name: String, tag: String?): DependencyKey =
        DependencyKey(screen.screenKey, name, tag)

    /** A removed screen may read what it stored, but must not store anything new. */
    fun assertGetDependencyAllowed(key: DependencyKey, dependency: DependencyEntry?) {
        check(dependency != null || key.screenKey !in removedScreenKeys) {
            "Screen ${key.screenKey.value} was removed; it can't store ${key.name}/${key.tag}"
        }
    }

    internal fun onStateChanged(oldScreens: List<Screen>, newScreens: List<Screen>) {
        val newKeys = newScreens.map { it.screenKey }.toSet()
        removedScreenKeys.removeAll(newKeys)
        removeScreens(oldScreens.filter { it.screenKey !in newKeys })
    }

    fun removeScreens(screens: List<Screen>) {
        val keys = screens.map { it.screenKey }.toSet()
        removedScreenKeys.addAll(keys)
        dependencies.entries
            .filter { it.key.screenKey in keys }
            .sortedBy { it.value.index }
            .forEach { (key, entry) ->
                dependencies.remove(key)
                entry.holder.onRemove(entry.holder.value)
            }
    }
}

/** The saveable state holder of the nearest container, which keeps its screens' saved state. */
val LocalSaveableStateHolder: ProvidableCompositionLocal<SaveableStateHolder> =
    staticCompositionLocalOf { error("No SaveableStateHolder provided") }

/** Runs [onScreenRemoved] once, when this screen is removed from its container. */
@Composable
fun Screen.OnScreenRemoved(tag: String = "", onScreenRemoved: () -> Unit) {
    val screen = this
    remember(screen.screenKey, tag) {
        val key = ScreenModelStore.getDependencyKey(screen, "OnScreenRemovedCallBack", tag)
        ScreenModelStore.assertGetDependencyAllowed(key, ScreenModelStore.dependencies[key])
        ScreenModelStore.dependencies.getOrPut(key) {
            DependencyEntry(ScreenModelStore.dependencyCounter.getAndIncrement(), DependencyHolder(Unit) { onScreenRemoved() })
        }
    }
}
