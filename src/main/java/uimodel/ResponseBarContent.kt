package uimodel

import androidx.annotation.AttrRes
import androidx.annotation.StyleRes

/**
 * The response bar's status line: its [title] in the theme's colour [textColorRes], the bar drawn in [styleRes].
 */
data class ResponseBarContent(
    val title: String,
    @param:AttrRes val textColorRes: Int,
    @param:StyleRes val styleRes: Int,
)
