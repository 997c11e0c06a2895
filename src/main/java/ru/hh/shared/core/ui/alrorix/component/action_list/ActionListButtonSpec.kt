package ru.hh.shared.core.ui.alrorix.component.action_list

import android.os.Parcelable
import androidx.compose.runtime.Immutable
import kotlinx.parcelize.Parcelize
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

/**
 * One button of an action list: its text, the icon beside it and how it is drawn. Parcelable, so lists of actions
 * can be handed to a screen in its arguments.
 */
@Immutable
@Parcelize
data class ActionListButtonSpec(
    val label: TextRes,
    val icon: IconRes? = null,
    val mode: ButtonSpec.Mode = ButtonSpec.Mode.Primary,
) : Parcelable
