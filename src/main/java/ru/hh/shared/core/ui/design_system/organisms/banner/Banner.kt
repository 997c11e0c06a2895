/*
 * Builds and draws a design-system banner in Compose. BannerParams holds its style, header, body,
 * button, callbacks and outer padding; its Builder fills them in step by step, and Content turns
 * one BannerParams into a coloured column. The padding is given in pixels and turned into dp at
 * draw time, and anything left null is simply not drawn.
 */
package ru.hh.shared.core.ui.design_system.organisms.banner

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.hh.shared.core.ui.design_system.buttons.base.ButtonContent
import ru.hh.shared.core.ui.design_system.resources.ResString

/**
 * A banner of the design system: a header, a text and a button on a coloured card, with a close action when it
 * has one.
 */
object Banner {

    /**
     * Each style only picks the card's background colour; the layout is the same for all.
     */
    enum class Style(val background: Color) {
        WARNING(Color(0xFFFFE6E6)),
        CAUTION(Color(0xFFFFF4D6)),
        INFO_BLUE(Color(0xFFE3F0FF)),
    }

    sealed class Content {
        data class BannerText(val text: ResString) : Content()
    }

    /** A banner's message: its text. */
    sealed class Message {
        data class BannerText(val text: ResString) : Message()
    }

    /** The space around the banner, in pixels. */
    data class Padding(val start: Int, val top: Int, val end: Int, val bottom: Int) {
        /**
         * One value for all four sides, e.g. Padding(0) is the default of no outer space.
         */
        constructor(all: Int) : this(all, all, all, all)
    }

    data class BannerParams(
        val style: Style = Style.CAUTION,
        val header: String? = null,
        val body: Content? = null,
        val button: ButtonContent? = null,
        val onCloseClick: (() -> Unit)? = null,
        val onButtonClick: (() -> Unit)? = null,
        val padding: Padding = Padding(0),
    ) {
        /**
         * Each setter replaces params with a copy, so a BannerParams already returned by build()
         * is not changed by later calls.
         */
        class Builder {
            private var params = BannerParams()

            /**
             * Sets the style and the header together.
             */
            fun setCaution(header: String) = apply { params = params.copy(style = Style.CAUTION, header = header) }

            fun setBody(@StringRes textResId: Int) = apply {
                params = params.copy(body = Content.BannerText(ResString.Resource(textResId)))
            }

            fun setButton(button: ButtonContent) = apply { params = params.copy(button = button) }

            fun setOnButtonClick(onClick: () -> Unit) = apply { params = params.copy(onButtonClick = onClick) }

            fun setPadding(padding: Padding) = apply { params = params.copy(padding = padding) }

            fun build(): BannerParams = params
        }
    }

    @Composable
    fun Content(params: BannerParams) {
        val density = LocalDensity.current
        // Pixels become dp through the current density: at density 2, Padding(32) gives 16.dp on
        // each side.
        val padding = with(density) {
            Modifier.padding(
                start = params.padding.start.toDp(),
                top = params.padding.top.toDp(),
                end = params.padding.end.toDp(),
                bottom = params.padding.bottom.toDp(),
            )
        }
        // The outer padding comes before the background, so it stays outside the coloured card,
        // and the fixed 16.dp sits inside it.
        Column(padding.fillMaxWidth().background(params.style.background).padding(16.dp)) {
            Row {
                // Weight 1f lets the header take the row's free width, which pushes the close
                // button to the end.
                params.header?.let { Text(it, Modifier.weight(1f)) }
                // The close button is drawn only when onCloseClick is set.
                params.onCloseClick?.let { onClose -> TextButton(onClick = onClose) { Text("×") } }
            }
            // A resource string is looked up at draw time, while a plain text is shown as it is.
            when (val body = params.body) {
                is Content.BannerText -> Text(
                    when (val text = body.text) {
                        is ResString.Resource -> stringResource(text.resId)
                        is ResString.Text -> text.text
                    }
                )
                null -> Unit
            }
            when (val button = params.button) {
                is ButtonContent.ButtonParams -> TextButton(onClick = { params.onButtonClick?.invoke() }) { Text(button.text) }
                null -> Unit
            }
        }
    }
}
