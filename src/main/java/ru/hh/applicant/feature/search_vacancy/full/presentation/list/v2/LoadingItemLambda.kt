/*
 * Shows the pagination loading indicator as one lazy-list item, with its height taken from
 * PaginationLoadingDimens and its horizontal padding from VacancySearchDimens.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import ru.hh.shared.core.ui.alrorix_integration.pagination.AlrorixPaginationLoading
import ru.hh.shared.core.ui.alrorix_integration.pagination.PaginationLoadingDimens

/**
 * The height is set before the padding, so the horizontal insets sit inside the fixed-height box
 * and never change its height.
 */
internal val LoadingItemLambda: @Composable LazyItemScope.() -> Unit = {
    AlrorixPaginationLoading(
        modifier = Modifier
            .height(PaginationLoadingDimens.height())
            .padding(horizontal = VacancySearchDimens.horizontalPadding())
    )
}
