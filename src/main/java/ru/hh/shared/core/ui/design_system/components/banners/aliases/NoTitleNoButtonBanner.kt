/*
 * Draws one paragraph of text inside a full-width box with rounded corners and 16 dp padding. The
 * box's background colour comes from the theme according to the banner style.
 */
package ru.hh.shared.core.ui.design_system.components.banners.aliases

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import bannerstyle.BannerStyle
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme

/**
 * A banner of one text, without a title or a button.
 */
@Composable
fun NoTitleNoButtonBanner(
    text: String,
    style: BannerStyle,
    modifier: Modifier = Modifier,
) {
    // This when is used as an expression, so it must cover every style: a new BannerStyle value
    // needs its own branch here.
    val background = when (style) {
        BannerStyle.Neutral -> AlrorixTheme.colors.background.secondary
    }
    // The background is applied before the padding, so the colour also fills the padded area.
    Box(
        modifier = modifier
            .fillMaxWidth()
            .background(background, RoundedCornerShape(12.dp))
            .padding(16.dp)
    ) {
        AlrorixText(text = text, style = AlrorixTheme.typography.paragraph.medium)
    }
}
