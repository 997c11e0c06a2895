/*
 * Turns an ActionListSpec into a column of full-width buttons. Each ActionListButtonSpec becomes a
 * ButtonSpec with its label, icon and mode. A tap passes that same spec object back to the caller.
 */
package ru.hh.shared.core.ui.alrorix.component.action_list

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec

/**
 * The actions of [spec] as full-width buttons, one under another; a tap hands the action to [onActionClick].
 */
@Composable
fun AlrorixActionList(
    spec: ActionListSpec,
    modifier: Modifier = Modifier,
    onActionClick: (ActionListButtonSpec) -> Unit,
) {
    // The column fills the width and is inset 16dp on every side, so each button fills what is
    // left inside that inset.
    Column(modifier.fillMaxWidth().padding(16.dp)) {
        // Only the first button has no top gap, so three actions get 0, 8 and 8dp above them. An
        // empty list draws just the padded, empty column.
        spec.actions.forEachIndexed { index, action ->
            AlrorixButton(
                spec = ButtonSpec(state = ButtonSpec.State(label = action.label, icon = action.icon), mode = action.mode),
                onClick = { onActionClick(action) },
                modifier = Modifier.fillMaxWidth().padding(top = if (index == 0) 0.dp else 8.dp),
            )
        }
    }
}
