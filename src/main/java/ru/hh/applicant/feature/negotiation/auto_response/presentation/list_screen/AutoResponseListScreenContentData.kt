/*
 * Renders the data state of the auto-response list screen as a full-size column: a navigation bar
 * with a help icon, a lazy list of the state's items, and an optional bottom button. Each list
 * item is matched by its type to its own composable, and the screen callbacks are handed down
 * unchanged, so clicks, checkbox changes and filter events go straight back to the caller. The
 * bottom spacing of some items depends on the type of the item that follows them. The button is
 * drawn only while hideButton is false, with its label, style and mode read from the same state.
 */
package ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.dp
import ru.hh.applicant.feature.negotiation.auto_response.R
import ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items.AutoResponseListItem
import ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items.AutoResponseListItemResume
import ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items.AutoResponseListItemSkeleton
import ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items.AutoResponseListItemDescription
import ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items.AutoResponseListItemFilters
import ru.hh.applicant.feature.negotiation.auto_response.presentation.list_screen.items.AutoResponseListItemNegotiations
import ru.hh.shared.core.ui.alrorix.component.action.ActionSpec
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.button.AlrorixButton
import ru.hh.shared.core.ui.alrorix.component.lazy_list.LazyList
import ru.hh.shared.core.ui.alrorix.component.lazy_list.rememberLazyListConfig
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.AlrorixNavigationBar
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarTitleSize
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarRightIconSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.SpacingPaddingValues
import ru.hh.shared.core.ui.alrorix.core.modifiers.scroll.scrollableOnTap
import ru.hh.shared.core.ui.alrorix.theme.resources.icons.IconRes
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings

/**
 * Stateless: everything shown comes from state, and every user action is reported through the
 * callbacks instead of being handled here.
 */
@Composable
fun AutoResponseListScreenContentData(
	state: ViewState.Data,
	onButtonClick: () -> Unit,
	onResumeCheckedChange: (String, Boolean) -> Unit,
	onNegotiationsClick: (Boolean) -> Unit,
	onFiltersClick: () -> Unit,
	onFiltersShown: () -> Unit,
	onInfoClick: () -> Unit
) {
	Column(
		modifier = Modifier.fillMaxSize(),
		verticalArrangement = Arrangement.Top,
		horizontalAlignment = Alignment.Start
	) {
		// The trailing lambda of NavigationBarRightSpec ignores which right icon was tapped and
		// always calls onInfoClick, so adding a second icon would send it to the same callback.
		AlrorixNavigationBar(
			spec = NavigationBarSpec(
				title = TextRes.fromRes(R.string.auto_response_list_title),
				titleSize = NavigationBarTitleSize.Standard,
				right = NavigationBarRightSpec(
					listOf(
						NavigationBarRightIconSpec(
							id = "info",
							actionSpec = ActionSpec(
								src = IconRes(ru.hh.shared.core.alrorix_icons.R.drawable.ic_glyph_help_questionmark_outline_24),
								mode = ActionSpec.Mode.Secondary
							)
						)
					)
				) { onInfoClick() }
			)
		)
		// weight(1f) gives the list whatever height is left after the navigation bar and the
		// button, so the button stays pinned at the bottom instead of being pushed below a long
		// list.
		LazyList(
			rememberLazyListConfig(contentPadding = SpacingPaddingValues(AlrorixBaseSpacings.Space4X)),
			Modifier.weight(1f)
		) {
			// Keys must be unique across state.items, as lazy lists reject duplicate keys; using
			// the item class as contentType lets rows of the same kind reuse each other's
			// composition.
			itemsIndexed(
				items = state.items,
				key = { _, item -> item.key },
				contentType = { _, item -> item::class }
			) { index, item ->
				val nextItem = state.items.getOrNull(index + 1)
				// nextItem is null for the last item, and null falls into the else branches.
				// Example: a resume followed by another resume or by negotiations gets 12dp below
				// it, and a resume that is last or followed by a description gets 24dp. A skeleton
				// gets 24dp only before a description and 0dp otherwise. Item types not listed
				// render nothing.
				when (item) {
					is AutoResponseListItem.Description -> AutoResponseListItemDescription(
						item = item,
						modifier = Modifier.padding(
							bottom = 16.dp // отступ снизу
						)
					)
					is AutoResponseListItem.Filters -> AutoResponseListItemFilters(
						filters = item,
						onFiltersClick = onFiltersClick,
						onFiltersShown = onFiltersShown
					)
					is AutoResponseListItem.Negotiations -> AutoResponseListItemNegotiations(
						negotiationsItem = item,
						onResumeChecked = onNegotiationsClick,
						modifier = Modifier.padding(
							bottom = 24.dp // отступ снизу
						)
					)
					is AutoResponseListItem.Resume -> AutoResponseListItemResume(
						item = item,
						onCheckedChange = onResumeCheckedChange,
						modifier = Modifier
							.scrollableOnTap { coord -> coord.positionInParent() }
							.padding(
								bottom = when (nextItem) {
									is AutoResponseListItem.Resume,
									is AutoResponseListItem.Negotiations -> 12.dp // еще резюме или переговоры
									else -> 24.dp
								}
							)
					)
					is AutoResponseListItem.Skeleton -> AutoResponseListItemSkeleton(
						item = item,
						modifier = Modifier.padding(
							bottom = when (nextItem) {
								is AutoResponseListItem.Description -> 24.dp
								else -> 0.dp
							}
						)
					)
					else -> Unit
				}
			}
		}
		// When hidden, the list's weight lets it fill the freed space down to the bottom edge.
		if (!state.hideButton) {
			BottomButton(state, onButtonClick)
		}
	}
}

/**
 * Full-width button with 16dp padding on every side; its label, style and mode all come from the
 * state, so changing its look means changing the state.
 */
@Composable
private fun BottomButton(state: ViewState.Data, onButtonClick: () -> Unit) {
	AlrorixButton(
		modifier = Modifier
			.fillMaxWidth()
			.padding(16.dp),
		spec = ButtonSpec(
			state = ButtonSpec.State(
				label = state.buttonLabel
			),
			style = state.buttonStyle,
			mode = state.buttonMode
		),
		onClick = onButtonClick
	)
}
