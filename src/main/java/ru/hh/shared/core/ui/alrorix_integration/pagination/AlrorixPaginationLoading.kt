package ru.hh.shared.core.ui.alrorix_integration.pagination

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import ru.hh.shared.core.ui.alrorix.component.AlrorixLoader
import ru.hh.shared.core.ui.alrorix.component.LoaderSpec

/**
 * The item at the end of a list while its next page loads: a loader in the middle of the row.
 */
@Composable
fun AlrorixPaginationLoading(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier
            .fillMaxWidth()
            .testTag(PAGINATION_LOADING_TAG),
        contentAlignment = Alignment.Center,
    ) {
        AlrorixLoader(spec = LoaderSpec.Size24)
    }
}

const val PAGINATION_LOADING_TAG = "pagination_loading"
