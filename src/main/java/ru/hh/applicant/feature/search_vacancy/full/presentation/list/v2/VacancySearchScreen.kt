/*
 * Collects the view model's UI state and routes each list callback to a view model method. The
 * screen itself holds only the list scroll position and the sort-order view model, which is null
 * while the sheet is closed. One-off effects arrive through ObserveEvents. The sheet loads its
 * orders on the IO scheduler, delivers them on the main thread, and dismisses itself if loading
 * fails.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2

import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.ui.Alignment
import ru.hh.shared.core.ui.alrorix.theme.AlrorixTheme
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.rx2.await
import resources.ErrorStrings
import ru.hh.applicant.core.common.model.common.idname.IdName
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet.VacancySortOrderViewModel
import ru.hh.shared.core.mvvm_compose.ObserveEvents
import ru.hh.shared.core.mvvm_compose.collectViewState
import ru.hh.shared.core.ui.alrorix.component.button.ButtonSpec
import ru.hh.shared.core.ui.alrorix.component.placeholder.AlrorixPlaceholder
import ru.hh.shared.core.ui.alrorix.component.placeholder.PlaceholderSpec
import ru.hh.shared.core.ui.alrorix.component.text.AlrorixText
import ru.hh.shared.core.ui.alrorix.component.text.MTextSpec
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix.component.title.TitleSpec
import ru.hh.shared.core.ui.alrorix.theme.resources.typography.AlrorixTextTypography
import vacancy.search.list.SearchListState
import vacancy.search.list.VacancySearchEffect
import vacancy.search.list.VacancySearchScreenUiState

/**
 * The search results as the new (Alrorix) list draws them from [viewModel]'s state: skeletons
 * while the first page loads, the list (count and order, the query's correction, the vacancies
 * and the blocks between them), the empty results (with other employers' vacancies when there are
 * some) or the failure with its retry. The order opens the sort orders ([sortOrders] makes their
 * view model for the current search).
 */
@Composable
internal fun VacancySearchScreen(
    viewModel: VacancySearchViewModelV2,
    sortOrders: () -> VacancySortOrderViewModel,
) {
    // The state starts from VacancySearchScreenUiState.EMPTY until the view model emits, so the
    // first frame draws whatever resultState EMPTY holds.
    val uiState by collectViewState(viewModel, VacancySearchScreenUiState.EMPTY)
    // One scroll state is shared by the data list and the empty-with-recommendations list, so
    // ResetScroll scrolls whichever of them is shown. The skeleton column keeps its own scroll
    // state.
    val lazyListState = rememberLazyListState()
    val context = LocalContext.current
    // Setting this opens the sheet and setting it to null closes it. It uses plain remember, so a
    // recreated view starts with the sheet closed.
    var sortOrderViewModel by remember { mutableStateOf<VacancySortOrderViewModel?>(null) }
    // The handler can call scrollToItem because it is a suspending call. ShowSnackBar is shown as
    // a short Toast with the effect's message.
    ObserveEvents(viewModel) { effect ->
        when (effect) {
            is VacancySearchEffect.ShowSnackBar -> Toast.makeText(context, effect.message, Toast.LENGTH_SHORT).show()
            VacancySearchEffect.ResetScroll -> lazyListState.scrollToItem(0)
        }
    }
    Box(modifier = Modifier.fillMaxSize()) {
        // Each click builds a new sort-order view model through sortOrders, so reopening the sheet
        // picks up the current search.
        Content(viewModel, uiState.resultState, lazyListState, onOrderClicked = { sortOrderViewModel = sortOrders() })
        // The sheet is declared after Content in the Box, so it is drawn above the list and
        // aligned to the bottom edge.
        sortOrderViewModel?.let { orders ->
            SortOrders(orders, onDismiss = { sortOrderViewModel = null }, modifier = Modifier.align(Alignment.BottomCenter))
        }
    }
}

@Composable
private fun Content(
    viewModel: VacancySearchViewModelV2,
    resultState: SearchListState,
    lazyListState: LazyListState,
    onOrderClicked: () -> Unit,
) {
    // Callbacks map by name: the data list's onRefreshList calls retryLoading and onLoadNextPage
    // calls refreshResults. The empty state's button opens the search editor. In the
    // empty-with-recommendations state, both the placeholder action and the created-auto-search
    // action call onSubscribeClick.
    when (val state = resultState) {
        // The column is tagged LOADING_TAG so UI tests can detect the loading state. It does not
        // use lazyListState, so ResetScroll does not move it.
        SearchListState.LoadingState -> LazyColumn(modifier = Modifier.fillMaxSize().testTag(LOADING_TAG)) {
            // The same SkeletonLambda is passed as the content of each of the SKELETONS_COUNT
            // items.
            repeat(SKELETONS_COUNT) { item(content = SkeletonLambda) }
        }
        is SearchListState.DataState -> VacancySearchDataState(
            dataState = state,
            lazyListState = lazyListState,
            onRefreshList = viewModel::retryLoading,
            onLoadNextPage = viewModel::refreshResults,
            onOrderClicked = onOrderClicked,
            onSearchSuggestClick = viewModel::applySearchSuggest,
            onHideVacancySwiped = viewModel::onVacancyHidden,
            onCareerBannerButtonClicked = viewModel::openRelevantResume,
            onHintBannerClicked = viewModel::onHintBannerClick,
            onHintBannerShown = viewModel::onHintBannerShown,
            onFoundEmployersButtonClick = viewModel::onFoundEmployersButtonClick,
            onCareerBannerShown = viewModel::updateResumeProfession,
        )
        is SearchListState.EmptyState -> Placeholder(state.title, state.message, state.actionButtonTitle, viewModel::openSearchEditor)
        is SearchListState.EmptyWithRecsState -> VacancySearchEmptyWithRecs(
            uiState = state,
            lazyListState = lazyListState,
            onPlaceholderActionClicked = viewModel::onSubscribeClick,
            onAutoSearchCreatedClicked = viewModel::onSubscribeClick,
            onCompetitorVacanciesShowMoreClick = viewModel::onCompetitorVacanciesClick,
            onHideVacancySwiped = viewModel::onVacancyHidden,
            onCompetitorVacanciesShown = viewModel::onCompetitorVacanciesShown,
        )
        is SearchListState.ErrorState -> {
            // A null description, or any null field in it, falls back field by field to the stock
            // error title, service-error message and retry label. For example, a description with
            // only a title keeps that title and uses the stock message and button label.
            val description = state.vacancySearchErrorDescription
            // The button always retries the load, whatever label the description supplies.
            Placeholder(
                title = description?.title ?: TextRes.fromRes(ErrorStrings.errorTitle).asString(),
                message = description?.message ?: TextRes.fromRes(ErrorStrings.serviceError).asString(),
                buttonTitle = description?.actionButtonTitle ?: TextRes.fromRes(ErrorStrings.retryButton).asString(),
                onClick = viewModel::retryLoading,
            )
        }
    }
}

@Composable
private fun Placeholder(title: String, message: String, buttonTitle: String, onClick: () -> Unit) {
    // Texts arrive as resolved strings and are wrapped back with TextRes.fromString, with the
    // message in the secondary style. The placeholder fills the whole area, so it replaces the
    // list.
    AlrorixPlaceholder(
        spec = PlaceholderSpec(
            title = PlaceholderSpec.Title(
                title = TitleSpec.TitleText(TextRes.fromString(title)),
                description = TitleSpec.TitleText(TextRes.fromString(message), TitleSpec.TitleText.TitleTextStyle.Secondary),
            ),
            primaryButton = PlaceholderSpec.Button(ButtonSpec.State(TextRes.fromString(buttonTitle))),
        ),
        modifier = Modifier.fillMaxSize(),
        onPrimaryButtonClick = onClick,
    )
}

/** The sort orders over the bottom of the list; a pick (or back) closes them. */
@Composable
private fun SortOrders(viewModel: VacancySortOrderViewModel, onDismiss: () -> Unit, modifier: Modifier) {
    // The state is keyed on the view model, so a new sheet starts with no orders instead of the
    // previous sheet's list. The column stays empty until loading finishes.
    var orders by remember(viewModel) { mutableStateOf<List<IdName>>(emptyList()) }
    // The effect restarts only when the view model changes, and leaving composition cancels the
    // load.
    LaunchedEffect(viewModel) {
        try {
            // The effect suspends until the orders arrive. If the effect is cancelled while
            // waiting, await disposes the Rx subscription.
            orders = viewModel.loadOrders().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).await()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so that leaving composition is not treated as a load
            // failure that calls onDismiss.
            throw e
        } catch (e: Exception) {
            // Any other failure closes the sheet, since there is nothing to pick; no error is
            // shown.
            onDismiss()
        }
    }
    // While the sheet is composed, back closes it instead of reaching the fragment's other back
    // handling.
    BackHandler(onBack = onDismiss)
    // The column spans the full width on the theme's token0 background and is tagged
    // SORT_ORDERS_TAG for tests.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AlrorixTheme.colors.background.token0)
            .testTag(SORT_ORDERS_TAG)
    ) {
        // There is one row per order, in the order loadOrders returned them. Only the order whose
        // id equals currentOrderId is accented; for example, with orders A and B and current B,
        // only B is accented.
        orders.forEach { order ->
            AlrorixText(
                spec = MTextSpec(
                    text = TextRes.fromString(order.name),
                    typography = AlrorixTextTypography.LabelRegular2,
                    style = if (order.id == viewModel.currentOrderId) MTextSpec.Style.Accent else MTextSpec.Style.Primary,
                ),
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The pick reaches the view model before onDismiss sets the screen's
                        // reference to this view model to null.
                        viewModel.onOrderClick(order.id)
                        onDismiss()
                    }
                    .padding(16.dp),
            )
        }
    }
}

/**
 * This is the number of skeleton rows drawn while the first page loads.
 */
private const val SKELETONS_COUNT = 3
/**
 * These test tags are internal, so UI tests in this module can find the loading column and the
 * sort sheet.
 */
internal const val LOADING_TAG = "vacancy_search_loading"
internal const val SORT_ORDERS_TAG = "vacancy_search_sort_orders"
