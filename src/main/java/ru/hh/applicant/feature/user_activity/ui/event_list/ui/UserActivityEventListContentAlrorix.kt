/*
 * Fills a lazy list with the user activity screen's content, using extensions on LazyListScope
 * that each add items when called inside a lazy list builder. While data is missing, a fixed
 * number of skeleton lines stand in for rows. Loaded events become one row each, with the title on
 * the left, the percentage on the right and dividers between rows. A failure becomes a single
 * error item whose button hands the original throwable back to the caller.
 */
package ru.hh.applicant.feature.user_activity.ui.event_list.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTag

import strings.ErrorMessageStrings

import model.UserActivityEvent

import io.UserActivityEventListTestTags

import ru.hh.shared.core.ui.compose_semantics.properties.listItemIndex
import ru.hh.shared.core.ui.compose_semantics.properties.setListLength
import ru.hh.shared.core.ui.alrorix.component.AlrorixDivider
import ru.hh.shared.core.ui.alrorix.component.skeleton.AlrorixSkeletonText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import textres.TextResFactory
import ru.hh.shared.core.ui.alrorix.core.modifiers.paddings.padding
import ru.hh.shared.core.ui.alrorix.theme.resources.spacings.AlrorixBaseSpacings
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import ru.hh.shared.core.ui.alrorix_integration.pagination.AlrorixPaginationError
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationPlaceholder

/**
 * Draws one full-width skeleton line using LabelRegular2, the same typography as the event row
 * texts.
 */
@Composable
fun composeSkeletonCell() {
    AlrorixSkeletonText(
        typography = AlrorixTextTypography.LabelRegular2,
        modifier = Modifier
            .fillMaxWidth()
    )
}

/**
 * Adds SKELETONS_COUNT items without keys, so with the value 3 the list shows three placeholder
 * lines.
 */
fun LazyListScope.skeletonItems() {
    repeat(SKELETONS_COUNT) {
        item {
            composeSkeletonCell()
        }
    }
}

/**
 * Adds one unkeyed item per event, so each row is identified only by its position; a reordered
 * list reuses rows by index.
 */
fun LazyListScope.eventListItems(events: List<UserActivityEvent>) {
    events.forEachIndexed { index, event ->
        item {
            Column(
                modifier = Modifier,
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Row(
                    modifier = Modifier
                        .padding(AlrorixBaseSpacings.Space3X)
                        .semantics(mergeDescendants = false) {
                            // Every row gets this same tag and reports the whole list length, so
                            // with 5 events each row reports 5; the title, not the row, carries
                            // the row's own index.
                            testTag = "user_activity__actions_list"
                            setListLength(events.size)
                        },
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top,
                ) {
                    AlrorixText(
                        modifier = Modifier
                            .testTag(UserActivityEventListTestTags.eventTitle(event.title))
                            .listItemIndex(index),
                        spec = MTextSpec(
                            text = TextResFactory.fromString(event.title),
                            typography = AlrorixTextTypography.LabelRegular2,
                            style = MTextSpec.Style.Primary,
                        )
                    )
                    // Weight 1f takes all remaining width in the Row, which pushes the percentage
                    // text to the right edge.
                    Spacer(modifier = Modifier.weight(1f))
                    // The percent is shown with a leading plus sign, so a value of 12 is shown as
                    // "+12%".
                    AlrorixText(
                        spec = MTextSpec(
                            text = TextResFactory.fromString("+${event.percent}%"),
                            typography = AlrorixTextTypography.LabelRegular2,
                            style = MTextSpec.Style.Secondary,
                        )
                    )
                }
                // No divider after the last item
                if (index < events.size - 1) {
                    // With three events, dividers appear only after the rows at index 0 and 1.
                    AlrorixDivider()
                }
            }
        }
    }
}

fun LazyListScope.errorItem(
    throwable: Throwable,
    onButtonClick: (Throwable) -> Unit
) {
    // A fixed key keeps the error item's identity stable across recompositions.
    item(key = "UserActivityErrorKey") {
        // Strings are resolved with stringResource inside the item, because it needs a composable
        // context, and are then wrapped as text resources.
        val placeholder = PaginationPlaceholder(
            message = TextResFactory.fromString(stringResource(ErrorMessageStrings.message)),
            buttonText = TextResFactory.fromString(stringResource(ErrorMessageStrings.buttonText))
        )

        // The lambda is remembered per throwable and callback, and is recreated whenever either
        // of them changes.
        val action = remember(throwable, onButtonClick) {
            { onButtonClick(throwable) }
        }

        // The remembered action passes the captured throwable to onButtonClick when the button is
        // pressed.
        AlrorixPaginationError(placeholder, action)
    }
}

/**
 * Number of skeleton lines shown before events arrive.
 */
private const val SKELETONS_COUNT = 3
