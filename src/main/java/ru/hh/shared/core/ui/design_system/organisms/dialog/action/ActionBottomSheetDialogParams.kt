package ru.hh.shared.core.ui.design_system.organisms.dialog.action

import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionBottomSheetIconSize
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionItem
import ru.hh.shared.core.ui.framework.fragment_plugin.common.screen_shown.ScreenShownPluginParams
import androidx.annotation.DimenRes
import java.io.Serializable
import java.util.UUID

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
        val iconAttr: Int? = null,
        val iconBackground: IconBackground? = null,
        val descriptionRes: Int? = null,
        val screenShownPluginParams: ScreenShownPluginParams? = null,
        @param:DimenRes val itemMarginHorizontalRes: Int? = null,
        val requestId: UUID? = null,
    ) : ActionBottomSheetDialogParams() {

        /**
         * What is drawn behind the icon.
         */
        sealed class IconBackground : Serializable {
            /**
             * One colour, the theme's [colorAttr].
             */
            data class Solid(val colorAttr: Int) : IconBackground()
        }

        class Builder(private val buttons: List<ButtonActionItem>) {
            private var imageRes: Int? = null
            private var iconSize = ButtonActionBottomSheetIconSize.DEFAULT
            private var titleRes: Int? = null
            private var subtitleRes: Int? = null
            private var tag: String? = null
            private var iconAttr: Int? = null
            private var iconBackground: IconBackground? = null
            private var descriptionRes: Int? = null
            private var screenShownPluginParams: ScreenShownPluginParams? = null
            private var itemMarginHorizontalRes: Int? = null
            private var requestId: UUID? = null

            fun image(imageRes: Int) = apply { this.imageRes = imageRes }

            fun iconSize(iconSize: ButtonActionBottomSheetIconSize) = apply { this.iconSize = iconSize }

            fun title(titleRes: Int) = apply { this.titleRes = titleRes }

            fun subtitle(subtitleRes: Int) = apply { this.subtitleRes = subtitleRes }

            fun tag(tag: String) = apply { this.tag = tag }

            /**
             * The icon the theme's [iconAttr] names, drawn instead of an image.
             */
            fun iconRes(iconAttr: Int) = apply { this.iconAttr = iconAttr }

            /**
             * The same as [iconRes]: the icon the theme's [iconAttr] names.
             */
            fun icon(iconAttr: Int) = iconRes(iconAttr)

            /**
             * The room left and right of the texts and buttons, the dimension [marginRes].
             */
            fun itemMarginHorizontal(@DimenRes marginRes: Int) = apply { this.itemMarginHorizontalRes = marginRes }

            /**
             * The id the sheet's result carries back, so that its listener tells this sheet from others it shows.
             */
            fun requestId(requestId: UUID) = apply { this.requestId = requestId }

            fun iconBackground(iconBackground: IconBackground) = apply { this.iconBackground = iconBackground }

            fun descriptionRes(descriptionRes: Int) = apply { this.descriptionRes = descriptionRes }

            fun screenShownPluginParams(params: ScreenShownPluginParams) = apply { this.screenShownPluginParams = params }

            fun build() = ButtonAction(
                buttons, imageRes, iconSize, titleRes, subtitleRes, tag,
                iconAttr, iconBackground, descriptionRes, screenShownPluginParams,
                itemMarginHorizontalRes, requestId,
            )
        }
    }
}
