/*
 * Wraps any card content in AlrorixSwipe with one swipe action, Delete. The action uses the
 * negative style, the delete icon, the delete label and the Static600 corner radius. onSwipe is
 * passed straight through as onActionInvoked, so the caller gets the action type of whatever the
 * user triggers.
 */
package ru.hh.shared.core.vacancy.card.ui.components.swipe

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import icons.IconIds
import ru.hh.shared.core.ui.alrorix.component.swipe.AlrorixSwipe
import ru.hh.shared.core.ui.alrorix.component.swipe.SwipeActionSpec
import ru.hh.shared.core.ui.alrorix.component.swipe.SwipeSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.borders.AlrorixBaseBorderRadius
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import strings.MainStrings

/**
 * A vacancy card that slides aside to offer its delete action; [onSwipe] gets the action picked.
 */
@Composable
fun VacancyCardSwipe(
    content: @Composable () -> Unit,
    onSwipe: (VacancyItemSwipeActionType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Delete is the only action in this spec, so adding another one here means every onSwipe
    // handler must deal with the new type.
    AlrorixSwipe(
        swipeSpec = SwipeSpec(
            shape = AlrorixBaseBorderRadius.Static600,
            actions = listOf(
                SwipeActionSpec(
                    actionType = VacancyItemSwipeActionType.Delete,
                    style = SwipeActionSpec.Style.Negative,
                    icon = IconRes(IconIds.deleteIcon),
                    label = TextRes.fromRes(MainStrings.deleteLabel),
                ),
            ),
        ),
        onActionInvoked = onSwipe,
        modifier = modifier,
        content = content,
    )
}
