/*
 * Shows the empty-list screen as a centered icon placeholder. The icon, its color and both texts
 * come from the theme and EmptyStateStrings, so the caller passes only a modifier.
 */
package ru.hh.applicant.feature.employers_list.presentation.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import emptystrings.EmptyStateStrings
import ru.hh.shared.core.ui.alrorix.component.icon.IconSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.core.styles.icon.ComponentIconStyle
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import ru.hh.shared.core.ui.alrorix_integration.placeholder.IconPlaceholder

@Composable
fun EmployersListEmptyStateScreen(
    modifier: Modifier = Modifier
) {
    // The caller's modifier decides the box's size. contentAlignment keeps the placeholder
    // centered inside whatever space it gets.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // An empty map is passed as the last argument, so no extra entries reach the placeholder.
        IconPlaceholder(
            IconSpec(
                AlrorixTheme.icons.placeholderIcon,
                ComponentIconStyle.Secondary.m
            ),
            AlrorixTheme.colors.iconColors.placeholderIconColor,
            TextRes.fromRes(EmptyStateStrings.title),
            TextRes.fromRes(EmptyStateStrings.description),
            emptyMap()
        )
    }
}
