package ru.hh.shared.core.ui.alrorix_integration.suggest

import android.os.Parcelable
import androidx.compose.foundation.clickable
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import ru.hh.shared.core.ui.alrorix.component.navigation_bar.spec.NavigationBarOptionsSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.common.SuggestNavigationBarSpec
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestBottomSheetLayout
import ru.hh.shared.core.ui.alrorix.component.suggestions.suggest.SuggestSpec
import ru.hh.shared.core.ui.alrorix_integration.analytics.AlrorixComponentAnalyticsParams
import shake.ShakeController

/**
 * The suggest sheet of the app: the design system's suggest layout with the sheet's navigation bar
 * and search field; a tap on an entry goes to [listComponent], and, while nothing is found, a tap on
 * the sheet goes to [onEmptyClick]. Back and close both go to [onCloseClick].
 */
@Composable
fun <DataModel : Parcelable> AlrorixSuggestBottomSheetLayout(
    state: SuggestSpec<DataModel>,
    navigationBarSpec: SuggestNavigationBarSpec,
    shake: ShakeController,
    onEmptyClick: () -> Unit,
    onCloseClick: () -> Unit,
    onLinksAction: () -> Unit,
    searchSpec: NavigationBarOptionsSpec.SearchInput,
    @Suppress("UNUSED_PARAMETER") analyticsParams: AlrorixComponentAnalyticsParams,
    listComponent: (itemId: String, model: DataModel) -> Unit,
    modifier: Modifier = Modifier,
) {
    SuggestBottomSheetLayout(
        spec = state,
        navigationBarSpec = navigationBarSpec,
        searchInput = searchSpec,
        onItemClick = listComponent,
        modifier = if (state.state is SuggestSpec.State.Empty) modifier.clickable(onClick = onEmptyClick) else modifier,
        shakeController = shake,
        onBackButtonClick = onCloseClick,
        onCloseButtonClick = onCloseClick,
        onLinkButtonClick = onLinksAction,
    )
}
