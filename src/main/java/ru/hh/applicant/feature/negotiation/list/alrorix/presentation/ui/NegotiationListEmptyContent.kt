/*
 * Renders the empty states of the negotiation list as placeholders built from NegotiationListRes
 * strings. NegotiationListEmptyContent reads the holder's status and picks one of two private
 * layouts: a title-only message for archived or discarded lists, or a title, a description and an
 * open-search button for every other status. Both private layouts fill the available size and
 * attach the navigation bar's nested scroll connection, so scrolling inside them drives the bar's
 * scroll behavior. AnonymousEmptyContent takes a modifier from the caller, adds no scroll hookup,
 * and offers both a search button and an auth button.
 */
package ru.hh.applicant.feature.negotiation.list.alrorix.presentation.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.negotiation.list.alrorix.presentation.model.NegotiationsListUiState
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.NavigationBarScrollBehavior
import ru.hh.shared.core.ui.alrorix.component.placeholder.AlrorixPlaceholder
import ru.hh.shared.core.ui.alrorix.component.placeholder.PlaceholderSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

@Composable
fun NegotiationListEmptyContent(
    state: NegotiationsListUiState.NegotiationsListUiStateHolder,
    onOpenSearchClick: () -> Unit,
    scrollBehavior: NavigationBarScrollBehavior
) {
    // Status is matched by exact string equality, so "ARCHIVE" or "DISCARD" gets the short
    // message. Any other value, such as "archive" in lower case, falls through to the default
    // content with the search button.
    when (state.status) {
        "ARCHIVE", "DISCARD" -> DeclineOrArchiveContent(scrollBehavior)
        else -> DefaultEmptyContent(scrollBehavior, onOpenSearchClick)
    }
}

@Composable
private fun DeclineOrArchiveContent(scrollBehavior: NavigationBarScrollBehavior) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        // This spacer and the one after the placeholder each take weight 1f, so leftover height is
        // split evenly and the placeholder sits vertically centered. Removing either one pushes
        // the placeholder to the top or bottom.
        Spacer(modifier = Modifier.weight(1f))
        // Only a title is given here, with no description, buttons or click handlers, so this
        // screen offers no action. It reuses the same emptyTitle string as the default content.
        AlrorixPlaceholder(
            spec = PlaceholderSpec(
                title = PlaceholderSpec.Title(title = TitleSpec.TitleText(TextRes.fromRes(NegotiationListRes.Strings.emptyTitle)))
            ),
            modifier = Modifier
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
private fun DefaultEmptyContent(scrollBehavior: NavigationBarScrollBehavior, onOpenSearchClick: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .nestedScroll(scrollBehavior.nestedScrollConnection)
    ) {
        Spacer(modifier = Modifier.weight(1f))
        // Unlike the archive variant, this spec adds a description in the secondary text style, an
        // accent primary button wired to onOpenSearchClick, and explicit Space4X and Space8X
        // paddings.
        AlrorixPlaceholder(
            spec = PlaceholderSpec(
                title = PlaceholderSpec.Title(
                    TitleSpec.TitleText(TextRes.fromRes(NegotiationListRes.Strings.emptyTitle)),
                    TitleSpec.TitleText(TextRes.fromRes(NegotiationListRes.Strings.emptyDescription), TitleSpec.TitleText.TitleTextStyle.Secondary)
                ),
                primaryButton = PlaceholderSpec.Button(
                    state = ButtonSpec.State(TextRes.fromRes(NegotiationListRes.Strings.openSearchButton)),
                    style = ButtonSpec.Style.Accent,
                    size = ButtonSpec.Size.Medium
                ),
                paddings = SpacingPaddingValues(
                    AlrorixBaseSpacings.Space4X,
                    AlrorixBaseSpacings.Space8X
                )
            ),
            modifier = Modifier,
            onPrimaryButtonClick = onOpenSearchClick
        )
        Spacer(modifier = Modifier.weight(1f))
    }
}

@Composable
fun AnonymousEmptyContent(
    onOpenSearchClick: () -> Unit,
    modifier: Modifier = Modifier,
    onAuthClick: () -> Unit
) {
    // The 16.dp start and end padding is chained after the caller's modifier, so it applies inside
    // whatever the caller set. There is no Column, weighted spacer or nestedScroll here, so
    // vertical placement and scrolling are left to the caller.
    AlrorixPlaceholder(
        modifier = modifier.padding(start = 16.dp, end = 16.dp),
        spec = PlaceholderSpec(
            title = PlaceholderSpec.Title(
                title = TitleSpec.TitleText(TextRes.fromRes(NegotiationListRes.Strings.anonymousEmptyTitle)),
                description = TitleSpec.TitleText(TextRes.fromRes(NegotiationListRes.Strings.anonymousEmptyDescription), TitleSpec.TitleText.TitleTextStyle.Secondary)
            ),
            primaryButton = PlaceholderSpec.Button(
                state = ButtonSpec.State(TextRes.fromRes(NegotiationListRes.Strings.openSearchButton)),
                style = ButtonSpec.Style.Accent,
                size = ButtonSpec.Size.Medium
            ),
            secondaryButton = PlaceholderSpec.Button(
                state = ButtonSpec.State(TextRes.fromRes(NegotiationListRes.Strings.authButton)),
                style = ButtonSpec.Style.Accent,
                size = ButtonSpec.Size.Medium
            ),
            paddings = SpacingPaddingValues(
                AlrorixBaseSpacings.Space4X,
                AlrorixBaseSpacings.Space8X
            )
        ),
        onPrimaryButtonClick = onOpenSearchClick,
        onSecondaryButtonClick = onAuthClick
    )
}
