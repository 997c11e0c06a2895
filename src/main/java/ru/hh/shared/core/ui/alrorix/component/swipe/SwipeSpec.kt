package ru.hh.shared.core.ui.alrorix.component.swipe

import androidx.compose.runtime.Immutable
import java.util.UUID
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius

/**
 * The actions a swipe reveals, and the corner radius of the swiped content. A new [id] closes an
 * open swipe. A [demonstration] opens the actions and closes them again once, by itself, then calls
 * [onDemonstrationFinished].
 */
@Immutable
data class SwipeSpec<T : Enum<T>>(
    val actions: List<SwipeActionSpec<T>>,
    val shape: AlrorixBaseBorderRadius = AlrorixBaseBorderRadius.Static0,
    val id: String = UUID.randomUUID().toString(),
    val demonstration: SwipeDemonstrationSpec? = null,
    val onDemonstrationFinished: () -> Unit = {},
)
