/*
 * A bottom sheet screen whose content lists the allowed SearchOrderType values, turns a tap back
 * into an order through its label resource, hides the sheet and then navigates. If the order
 * changed, it navigates to search results with a copy of the Search whose orderTypeId is the
 * picked order's name. The screen is Parcelable: writeToParcel and CREATOR store and restore the
 * Search and the screen key in the same order.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.v2.count_and_order.bottom_sheet

import android.os.Parcel
import android.os.Parcelable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import app.resume.period.SearchParams
import com.github.terrakok.modo.ScreenKey
import com.github.terrakok.modo.generateScreenKey
import kotlinx.coroutines.launch
import ru.hh.android.R
import ru.hh.android.home_section.common.vacancy.VacancySection
import ru.hh.android.navigation.RootNavigationDispatcher
import ru.hh.applicant.core.model.hhtm.HhtmLabelConst
import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchOrderType
import ru.hh.shared.core.modo.LocalDiScope
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListButtonSpec
import ru.hh.shared.core.ui.alrorix.component.action_list.ActionListSpec
import ru.hh.shared.core.ui.alrorix.component.action_list.AlrorixActionList
import ru.hh.shared.core.ui.alrorix.component.bottomsheet.locals.LocalBottomSheetState
import ru.hh.shared.core.ui.alrorix.component.text.TextRes
import ru.hh.shared.core.ui.alrorix_integration.bottom_sheet.deprecated.BottomSheetScreenV1

/**
 * The sort orders of [currentSearch]'s results as a sheet: the order picked runs the search again in
 * that order. Ordering by distance is offered only for a search from a point.
 */
class VacancySortOrderActionListScreen(
    private val currentSearch: Search,
    override val screenKey: ScreenKey = generateScreenKey(),
) : BottomSheetScreenV1(screenKey) {

    @Composable
    override fun BottomSheetContent() {
        // The DI scope is captured at composition; RootNavigationDispatcher is looked up from it
        // only when an order is clicked.
        val scope = LocalDiScope.current
        val bottomSheetState = LocalBottomSheetState.current
        // This scope is tied to the sheet's composition; it runs the suspending hide.
        val coroutineScope = rememberCoroutineScope()
        // Remembered per currentSearch. Because labelRes below handles exactly RELEVANCE and
        // DISTANCE without else, a search with no sortPoint leaves only RELEVANCE in the list.
        val orders = remember(currentSearch) {
            SearchOrderType.entries.filter { it != SearchOrderType.DISTANCE || currentSearch.state.sortPoint != null }
        }
        // The tap is matched back to an order by label resource id. This needs every label to be
        // the IdTextRes built here and each order to have a distinct label; first throws if
        // nothing matches.
        AlrorixActionList(
            spec = ActionListSpec(orders.map { ActionListButtonSpec(TextRes.NonCustomizableTextRes.IdTextRes(it.labelRes)) }),
            onActionClick = { clicked ->
                val order = orders.first { it.labelRes == (clicked.label as TextRes.NonCustomizableTextRes.IdTextRes).id }
                coroutineScope.launch { bottomSheetState.hide() }.invokeOnCompletion {
                    // This runs in invokeOnCompletion, so only after the hide job ends, whether it
                    // completes or is cancelled. Picking the order already in use only closes the
                    // sheet.
                    if (order.orderName != currentSearch.state.orderTypeId) {
                        // Only orderTypeId is replaced; the rest of the search state is copied as
                        // is.
                        val search = currentSearch.copy(state = currentSearch.state.copy(orderTypeId = order.orderName))
                        scope.getInstance(RootNavigationDispatcher::class.java).navigate(
                            VacancySection.VacancyActions.SearchResultsAction(SearchParams(search, HhtmLabelConst.getSearchLabel()))
                        )
                    }
                }
            },
        )
    }

    /**
     * The when has no else, so a new SearchOrderType entry will not compile until it gets a label
     * here.
     */
    private val SearchOrderType.labelRes: Int
        get() = when (this) {
            SearchOrderType.RELEVANCE -> R.string.search_order_relevance
            SearchOrderType.DISTANCE -> R.string.search_order_distance
        }

    override fun describeContents(): Int = 0

    /**
     * The write order must match createFromParcel: the serializable Search first, then the
     * parcelable key.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(currentSearch)
        parcel.writeParcelable(screenKey, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VacancySortOrderActionListScreen> = object : Parcelable.Creator<VacancySortOrderActionListScreen> {
            // The key is read with a non-null assertion, so a parcel without it throws here.
            override fun createFromParcel(parcel: Parcel): VacancySortOrderActionListScreen = VacancySortOrderActionListScreen(
                parcel.readSerializable() as Search,
                parcel.readParcelable(VacancySortOrderActionListScreen::class.java.classLoader)!!,
            )

            override fun newArray(size: Int): Array<VacancySortOrderActionListScreen?> = arrayOfNulls(size)
        }
    }
}
