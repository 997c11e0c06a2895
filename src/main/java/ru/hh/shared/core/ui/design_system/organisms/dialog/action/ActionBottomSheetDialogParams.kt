package ru.hh.shared.core.ui.design_system.organisms.dialog.action

import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionBottomSheetIconSize
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionItem
import java.io.Serializable

/**
 * What an [ActionBottomSheetDialogFragment] shows.
 */
sealed class ActionBottomSheetDialogParams : Serializable {

    /**
     * A picture, a title, a subtitle and a column of buttons.
     */
    data class ButtonAction(
        val buttons: List<ButtonActionItem>,
        val imageRes: Int? = null,
        val iconSize: ButtonActionBottomSheetIconSize = ButtonActionBottomSheetIconSize.DEFAULT,
        val titleRes: Int? = null,
        val subtitleRes: Int? = null,
        val tag: String? = null,
    ) : ActionBottomSheetDialogParams() {

        class Builder(private val buttons: List<ButtonActionItem>) {
            private var imageRes: Int? = null
            private var iconSize = ButtonActionBottomSheetIconSize.DEFAULT
            private var titleRes: Int? = null
            private var subtitleRes: Int? = null
            private var tag: String? = null

            fun image(imageRes: Int) = apply { this.imageRes = imageRes }

            fun iconSize(iconSize: ButtonActionBottomSheetIconSize) = apply { this.iconSize = iconSize }

            fun title(titleRes: Int) = apply { this.titleRes = titleRes }

            fun subtitle(subtitleRes: Int) = apply { this.subtitleRes = subtitleRes }

            fun tag(tag: String) = apply { this.tag = tag }

            fun build() = ButtonAction(buttons, imageRes, iconSize, titleRes, subtitleRes, tag)
        }
    }
}
