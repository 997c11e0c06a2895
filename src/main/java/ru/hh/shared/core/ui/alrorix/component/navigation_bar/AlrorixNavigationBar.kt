/*
 * Draws a top bar as a column: a 56 dp row with the back button, a small title and the right
 * icons; then a large title area; then any options content; then a progress bar; and, when the
 * spec asks for it, a 1 dp divider. The title spec gives a collapsed fraction. A static title
 * gives either 0 (large) or 1 (small), and a collapsing title takes it from its scroll behaviour.
 * That fraction decides whether the title is drawn in the row or under it, and how tall the large
 * area is.
 */
package ru.hh.shared.core.ui.alrorix.component.navigation_bar

import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import ru.hh.shared.core.ui.alrorix.component.link.AlrorixLink
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import designsystem.R
import ru.hh.shared.core.ui.alrorix.component.icon.AlrorixIcon
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarLeftSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSpec
import ru.hh.shared.core.ui.alrorix.component.progress_bar.ProgressBarSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.models.SemanticsComponentType
import ru.hh.shared.core.ui.alrorix.core.tests.semantics.properties.setComponentType
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes

/**
 * The bar at the top of a screen or sheet: back button, title (small in the bar, or large under it,
 * collapsing as the content scrolls), action icons, options and a progress bar.
 */
@Composable
fun AlrorixNavigationBar(
    spec: NavigationBarSpec,
    modifier: Modifier = Modifier,
) {
    // The same primary icon colour tints the back button and every right icon.
    val colors = AlrorixTheme.colors
    val contentColor = colors.icon.primary
    val title = spec.title
    // How far a large title has collapsed: 1 shows the title in the bar only.
    val collapsedFraction = when (title) {
        is NavigationBarTitleSpec.Static -> if (title.size == NavigationBarTitleSize.Large) 0f else 1f
        is NavigationBarTitleSpec.Collapsing -> title.scrollBehavior.collapsedFraction
    }
    // Both title kinds carry a title and a subtitle, so everything below can lay them out without
    // branching again.
    val (titleText, subtitleText) = when (title) {
        is NavigationBarTitleSpec.Static -> title.title to title.subtitle
        is NavigationBarTitleSpec.Collapsing -> title.title to title.subtitle
    }
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(colors.background.token0)
            .semantics { setComponentType(SemanticsComponentType.NavigationBar) }
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(56.dp)
                .padding(horizontal = 4.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // A missing back handler still leaves a 12 dp gap, so the title does not touch the
            // bar's edge.
            BackButton(spec.left, contentColor)
            Column(modifier = Modifier.weight(1f)) {
                // The small title appears only once the title is fully collapsed. A static small
                // title gives 1 and shows here, while a collapsing title at 0.4 is still drawn in
                // the large area below.
                if (collapsedFraction >= 1f) {
                    Title(titleText, subtitleText, large = false)
                }
            }
            spec.right?.let { RightIcons(it, contentColor) }
        }
        // The large area shrinks with the fraction. For example, with LargeTitleHeight of 52 dp
        // and a fraction of 0.25, it is 52 × 0.75 = 39 dp tall; at 1 it is dropped and the small
        // title takes over in the row.
        if (collapsedFraction < 1f) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(LargeTitleHeight * (1f - collapsedFraction))
                    .padding(horizontal = 16.dp)
            ) {
                Title(titleText, subtitleText, large = true)
            }
        }
        spec.options?.content?.invoke()
        // The progress bar uses the border colour as its track and the accent icon colour as its
        // fill.
        spec.progressBar?.let { ProgressBar(it, track = colors.border.token0, fill = colors.icon.accent) }
        // This draws a 1 dp line in the border colour across the bar's bottom.
        if (spec.isVisible) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(colors.border.token0)
            )
        }
    }
}

@Composable
private fun BackButton(left: NavigationBarLeftSpec, tint: Color) {
    // Without any handler the button returns early, so it has no click target, no back icon and no
    // accessibility label.
    if (left.onClick == null && left.onClickWithContext == null) {
        Spacer(modifier = Modifier.width(12.dp))
        return
    }
    val context = LocalContext.current
    // The dispatcher is null when no back-press owner is provided; then the plain onClick is
    // skipped on click and only onClickWithContext can run.
    val dispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher
    val label = stringResource(R.string.alrorix_navigation_back)
    Box(
        modifier = Modifier
            .size(48.dp)
            .clickable {
                // When both handlers are set, one tap runs both: first onClick with the
                // dispatcher, then onClickWithContext with the context.
                dispatcher?.let { left.onClick?.invoke(it) }
                left.onClickWithContext?.invoke(context)
            }
            .semantics { contentDescription = label },
        contentAlignment = Alignment.Center,
    ) {
        AlrorixIcon(src = IconRes(R.drawable.alrorix_icon_back), tint = tint)
    }
}

@Composable
private fun Title(title: TextRes, subtitle: TextRes?, large: Boolean) {
    // The title stays on one line and ends with an ellipsis. The large variant uses a bigger title
    // type than the small one in the bar.
    AlrorixText(
        spec = MTextSpec(
            text = title,
            typography = if (large) AlrorixTextTypography.TitleSemibold5 else AlrorixTextTypography.SubtitleSemibold1,
            singleLine = true,
        ),
        overflow = TextOverflow.Ellipsis,
    )
    // A subtitle goes under the title in a smaller, secondary style, also on one line.
    subtitle?.let {
        AlrorixText(
            spec = MTextSpec(text = it, typography = AlrorixTextTypography.LabelRegular3, style = MTextSpec.Style.Secondary, singleLine = true),
            overflow = TextOverflow.Ellipsis,
        )
    }
}

@Composable
private fun RightIcons(right: NavigationBarRightSpec, tint: Color) {
    // Each icon gets a 48 dp target tagged with its id. A tap reports that id to the single
    // onIconClick, and an icon whose action spec is disabled takes no taps.
    right.icons.forEach { icon ->
        Box(
            modifier = Modifier
                .size(48.dp)
                .testTag(icon.id)
                .clickable(enabled = icon.actionSpec.enabled) { right.onIconClick(icon.id) },
            contentAlignment = Alignment.Center,
        ) {
            AlrorixIcon(
                src = icon.actionSpec.src,
                tint = tint,
                contentDescription = icon.actionSpec.contentDescription?.asString(),
            )
        }
    }
    // An optional link comes after all icons, with 16 dp of padding on each side.
    right.link?.let { link ->
        AlrorixLink(link, onClick = right.onLinkClick, modifier = Modifier.padding(horizontal = 16.dp))
    }
}

@Composable
private fun ProgressBar(spec: ProgressBarSpec, track: Color, fill: Color) {
    // The progress is clamped, so 1.4 fills the whole width and -0.2 leaves only the track
    // visible.
    val progress = when (val type = spec.type) {
        is ProgressBarSpec.Type.Single -> type.progress.coerceIn(0f, 1f)
    }
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(4.dp)
            .background(track)
    ) {
        // The fill starts at the left edge, and its width is the clamped fraction of the track's
        // width.
        Box(
            modifier = Modifier
                .fillMaxWidth(progress)
                .height(4.dp)
                .background(fill)
        )
    }
}
