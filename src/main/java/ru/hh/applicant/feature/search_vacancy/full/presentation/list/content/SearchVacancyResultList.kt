/*
 * Hosts a list of vacancy search results in a LinearLayout, switching between a loading skeleton,
 * data, empty and error states, with page loading and swipe-to-action on items. The view mode read
 * from XML picks a ResultListDelegate, and when that delegate needs recreation the binding is
 * inflated and setupViews wires the recycler, pagination helper and skeleton. Callers push a
 * ListState through setState; the previously stored state decides whether new items go through
 * setItems or submitList. setBottomSheetState toggles between the list and the pagination
 * container, and release detaches the adapter, scroll and swipe wiring and resets the listener to
 * an empty one.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.list.content

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.ViewGroupCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.transition.ChangeBounds
import androidx.transition.TransitionManager
import cells.base.BaseCell
import events.ComponentEventDispatcher
import ads.cells.BelarusHintBannerDelegate
import app.res.ResourceIds
import kotlin.math.max
import pagination.PaginationHelper
import paging.PaginationScrollListener
import resources.Styleable
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.ui.base.Dimens
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.delegate.ResultListDelegate
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.delegate.ResultListDelegateNormal
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.delegate.VacancyResultListBottomDelegate
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import ru.hh.shared.core.ui.design_system.item_touch_helpers.SwipeToActionCallback
import ru.hh.shared.core.ui.design_system.legacy.adapter.delegate.ComponentEventAdapterDelegate
import ru.hh.shared.core.ui.design_system.legacy.adapter.delegate.DelegateStyle
import ru.hh.shared.core.ui.design_system.legacy.adapter.delegate.PaddingAdapterDelegate
import ru.hh.shared.core.ui.design_system.legacy.model.ComponentEvent
import ru.hh.shared.core.ui.design_system.molecules.cells.delegate.CellAdapterDelegate
import ru.hh.shared.core.ui.design_system.molecules.headers.serp.SerpHeaderCell
import ru.hh.shared.core.ui.design_system.organisms.banner.delegate.BannerAdapterDelegate
import ru.hh.shared.core.ui.design_system.utils.widget.setVisible
import ru.hh.shared.core.ui.design_system.utils.widget.updateHeight
import ru.hh.shared.core.utils.android.resolveAttr
import ru.hh.shared.core.utils.android.resolveDimension
import ru.hh.shared.core.vacancy.card.ui.cells.VacancyCardSkeletonCell
import spacing.Spacing
import spacing.spacingCell
import swipe.SwipeActionColors
import swipe.SwipeActionResources
import theme.ThemeAttrs
import touch.createItemTouchHelper

class SearchVacancyResultList @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), SwipeRefreshLayout.OnRefreshListener {

    /**
     * Assigned only in setMode when the chosen delegate's requiresRecreate differs from the empty
     * delegate's, so every method touching binding assumes such a mode was set first; otherwise
     * the lateinit access throws.
     */
    private lateinit var binding: SearchVacancyResultListBinding

    /**
     * Built on first use; the delegate lambdas read the listener field at call time, so a later
     * setListener still reaches them.
     */
    private val delegateAdapter: DelegationAdapter<AdapterItem> by lazy {
        createAdapter()
    }

    /**
     * Enabled or disabled by setDataState from hasNextPage, and re-enabled on every skeleton.
     */
    private val pageListener = PaginationScrollListener {
        listener.onLoadNextPage()
    }

    private var resultDelegate: ResultListDelegate = ResultListDelegate.empty()

    /**
     * A placeholder until resetPaginationHelper builds one bound to the zero-state view and the
     * delegate's loader.
     */
    private var paginationHelper: PaginationHelper = PaginationHelper.Builder().build()

    private var listener: ResultListListener = ResultListListener.empty()

    /**
     * Events from ComponentEventAdapterDelegate fan out here to every listener added by
     * addComponentEventListener; release clears them.
     */
    private val componentEvents = ComponentEventDispatcher()

    private var swipeListener: ItemSwipeListener? = null

    var searchMode: SearchMode? = null

    /**
     * Starts at 5 together with isCollapsed = true, so the list begins in the collapsed branch of
     * setBottomSheetState.
     */
    private var scrollState = 5

    private var isCollapsed = true

    private var viewMode: ViewMode = ViewMode.NONE

    /**
     * Holds the last state given to setState; setDataState reads it before setState overwrites it.
     */
    private var state: ListState = LoadingState

    private var peekHeight = 0

    private var itemTouchHelper: ItemTouchHelper? = null

    init {
        // Reading attributes calls setMode, so with a mode set in XML the binding and views exist
        // before construction ends.
        attrs?.let { readAttributes(context, it) }
        ViewGroupCompat.setTransitionGroup(this, true)
    }

    private fun clearSwipeListener() {
        componentEvents.clear()
        swipeListener = null
    }

    private fun resetListener() {
        listener = ResultListListener.empty()
    }

    /**
     * The Belarus banner action fires both onBannerClose and onBannerDismissed at once, while the
     * regular banner fires them separately on close and on animation end.
     */
    private fun createAdapter() = DelegationAdapter<AdapterItem>().apply {
        addDelegates(
            CellAdapterDelegate(),
            BannerAdapterDelegate(
                onClose = { listener.onBannerClose() },
                onAnimationEnd = { listener.onBannerDismissed() }
            ),
            ComponentEventAdapterDelegate { _: ComponentEvent.Type, event: ComponentEvent ->
                componentEvents.dispatch(event)
            },
            PaddingAdapterDelegate(),
            DelegateStyle(
                paddingTop = 0,
                dividerColor = context.resolveAttr(ThemeAttrs.dividerColor),
                dividerHeight = context.resolveDimension(Dimens.dividerHeight)
            ),
            BelarusHintBannerDelegate(
                onActionButtonClicked = {
                    listener.onBannerClose()
                    listener.onBannerDismissed()
                }
            )
        )
    }

    private fun initRecyclerView() = binding.recyclerView.run {
        adapter = delegateAdapter
        layoutManager = LinearLayoutManager(context)
        itemAnimator = DefaultItemAnimator().apply {
            // Item changes are not cross-faded; only adds and removes animate, over 300 ms each.
            supportsChangeAnimations = false
            addDuration = 300L
            removeDuration = 300L
        }

        // Removing before adding keeps exactly one copy of pageListener when this runs again after
        // a mode change.
        removeOnScrollListener(pageListener)
        addOnScrollListener(pageListener)

        val action = SwipeToActionCallback.Action(
            ResourceIds.swipeActionIcon,
            ThemeAttrs.swipeBackground,
            title = SwipeActionResources.title,
            iconTint = ThemeAttrs.swipeIconTint,
            titleColor = SwipeActionColors.titleColor
        )
        val callback = SwipeToActionCallback.Config(action)

        // The old helper is detached so that a re-run does not leave two touch helpers on the same
        // recycler.
        itemTouchHelper?.attachToRecyclerView(null)

        itemTouchHelper = createItemTouchHelper(context, callback) { position, _ ->
            val vacancyItem = delegateAdapter.getItemAt(position)
            delegateAdapter.removeAt(position)
            swipeListener?.onSwiped(position, vacancyItem)
        }

        itemTouchHelper?.attachToRecyclerView(this)
    }

    /**
     * Uses the current resultDelegate's loading view, so it must run after setMode has assigned
     * the delegate.
     */
    private fun buildPaginationHelper(): PaginationHelper = PaginationHelper.Builder()
        .withView(binding.zeroStateView)
        .withLoader(resultDelegate.loadingView())
        .withDefaults()
        .build()

    /**
     * Order matters: the adapter must be attached before the skeleton is set, and showSkeleton
     * calls update on the freshly built pagination helper before the delegate is attached.
     */
    private fun setupViews() {
        initRecyclerView()
        resetPaginationHelper()
        showSkeleton()
        resultDelegate.attach()
    }

    @SuppressLint("Recycle")
    private fun readAttributes(context: Context, attrs: AttributeSet) {
        // A failure while reading yields null, which falls back to the NONE index; the attribute
        // array is recycled in finally either way. For example, a stored value of 1 maps to
        // BOTTOM.
        val modeIndex = with(context.obtainStyledAttributes(attrs, Styleable.searchVacancyResultList)) {
            try {
                getInt(Styleable.searchVacancyResultListMode, ViewMode.NONE.index)
            } catch (t: Throwable) {
                t.printStackTrace()
                null
            } finally {
                recycle()
            }
        }
        setMode(ViewMode.fromIndex(modeIndex ?: ViewMode.NONE.index))
    }

    private fun resetPaginationHelper() {
        // The old helper is reset before it is replaced.
        paginationHelper.reset()
        paginationHelper = buildPaginationHelper()
    }

    private fun setDataState(state: DataState) {
        // The indicator is hidden only when the list is expanded; refreshing is always turned off.
        if (!isCollapsed) {
            resultDelegate.hideIndicator()
        }
        resultDelegate.setRefreshing(false)
        when (viewMode) {
            ViewMode.NORMAL -> {
                // Coming from LoadingState, setItems replaces the skeleton cells; any other
                // previous state goes through submitList.
                if (this.state == LoadingState) {
                    delegateAdapter.setItems(state.items)
                } else {
                    delegateAdapter.submitList(state.items)
                }
            }
            ViewMode.BOTTOM -> {
                // submitList runs only when the previous state was a DataState with the same item
                // count: 20 then 20 uses submitList, 20 then 40 uses setItems. A previous Empty or
                // Error state gives a null size, so setItems is used.
                val needUpdateManually = this.state != LoadingState &&
                    this.state.let {
                        val prevState = it as? DataState
                        prevState?.items?.size == state.items.size
                    }
                if (needUpdateManually) {
                    delegateAdapter.submitList(state.items)
                } else {
                    delegateAdapter.setItems(state.items)
                }
            }
            // In NONE the adapter is untouched, but the paging listener and helper below are still
            // updated.
            ViewMode.NONE -> {
                // ignore
            }
        }

        pageListener.setEnabled(state.hasNextPage)
        paginationHelper.update()
    }

    /**
     * The zero-state action calls onRetry; unlike the error state, the delegate also switches to
     * its empty view.
     */
    private fun setEmptyState(state: EmptyState) {
        binding.zeroStateView.run {
            setStubTitle(state.title)
            setStubMessage(state.description)
            setAction(state.actionText) {
                listener.onRetry()
            }
            show()
        }
        resultDelegate.showEmpty()
        paginationHelper.markEmpty()
    }

    private fun setErrorState(state: ErrorState) {
        binding.zeroStateView.run {
            setStubTitle(state.title)
            setStubMessage(state.subtitle)
            // The action hands back the state's errorData, letting the listener choose the
            // reaction.
            setAction(state.actionText) {
                listener.onErrorAction(state.errorData)
            }
            show()
        }
        paginationHelper.markEmpty()
    }

    private fun setMode(newViewMode: ViewMode) {
        // Setting the same mode returns early, so the default NONE read from attributes changes
        // nothing and leaves binding unassigned.
        if (viewMode == newViewMode) {
            return
        }
        if (childCount > 0) {
            removeAllViews()
        }

        viewMode = newViewMode
        resultDelegate = when (viewMode) {
            ViewMode.NORMAL -> ResultListDelegateNormal(this)
            ViewMode.BOTTOM -> VacancyResultListBottomDelegate(this)
            ViewMode.NONE -> ResultListDelegate.empty()
        }
        // The binding is re-inflated only when the new delegate's requiresRecreate differs from
        // the empty delegate's value.
        val requiresRecreate = resultDelegate.requiresRecreate() != ResultListDelegate.empty().requiresRecreate()
        if (requiresRecreate) {
            binding = SearchVacancyResultListBinding(this)
            setupViews()
        }
    }

    fun setListener(listener: ResultListListener) {
        this.listener = listener
    }

    fun addComponentEventListener(listener: (ComponentEvent) -> Unit) {
        componentEvents.addListener(listener)
    }

    fun getPeekHeight(): Int {
        // Pagination height is subtracted only while the lifecycle owner is RESUMED, and the
        // result never goes below zero: peek 400 with pagination 120 gives 280, and with
        // pagination 500 gives 0.
        val paginationHeight = if (findViewTreeLifecycleOwner()?.lifecycle?.currentState == Lifecycle.State.RESUMED) {
            binding.paginationView?.height ?: 0
        } else {
            0
        }
        return max(0, peekHeight - paginationHeight)
    }

    fun getRecyclerView(): RecyclerView = binding.recyclerView

    fun setSwipeListener(listener: ItemSwipeListener) {
        swipeListener = listener
    }

    /**
     * After this, callbacks go to an empty listener and swipes reach no one; the adapter is
     * detached from the recycler.
     */
    fun release() {
        paginationHelper.reset()
        binding.recyclerView.run {
            adapter = null
            clearOnScrollListeners()
            clearOnChildAttachStateChangeListeners()
        }
        itemTouchHelper?.attachToRecyclerView(null)
        clearSwipeListener()
        resetListener()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the helper on detach, separately from the reset done in release.
        paginationHelper.release()
    }

    override fun onRefresh() {
        listener.onRefresh()
    }

    fun onClose() {
        listener.onClose()
    }

    fun scrollToTop() {
        binding.recyclerView.scrollToPosition(0)
    }

    fun setPeekHeight(peekHeight: Int) {
        // The raw value is kept, and the list height is set to the adjusted value from
        // getPeekHeight.
        this.peekHeight = peekHeight
        binding.list.updateHeight(getPeekHeight())
    }

    fun setRefreshing(isRefreshing: Boolean) = resultDelegate.setRefreshing(isRefreshing)

    fun setState(state: ListState) {
        // The state is stored only after it is applied, because setDataState compares against the
        // previous one.
        when (state) {
            is LoadingState -> showSkeleton()
            is DataState -> setDataState(state)
            is EmptyState -> setEmptyState(state)
            is ErrorState -> setErrorState(state)
        }
        this.state = state
    }

    fun setTitle(title: String) {
        resultDelegate.setTitle(title)
    }

    /**
     * BOTTOM mode shows one skeleton card between two spacers (three cells); other modes show the
     * same card instance four times between spacers, plus a header cell at the top unless the
     * search mode is AUTOSEARCH (six or seven cells).
     */
    fun showSkeleton() {
        delegateAdapter.clear()
        pageListener.setEnabled(true)
        binding.recyclerView.scrollToPosition(0)
        val item = VacancyCardSkeletonCell(hasBottomMargin = true)
        val shouldShowHeaderCell = searchMode != SearchMode.AUTOSEARCH
        val items: List<BaseCell> = if (viewMode == ViewMode.BOTTOM) {
            listOf(
                spacingCell(Spacing.standard()),
                item,
                spacingCell(Spacing.standard())
            )
        } else {
            mutableListOf(
                spacingCell(Spacing.standard()),
                item,
                item,
                item,
                item,
                spacingCell(Spacing.standard())
            ).also {
                if (shouldShowHeaderCell) {
                    it.add(0, SerpHeaderCell())
                }
            }
        }
        delegateAdapter.setItems(items)
        paginationHelper.update()
        resultDelegate.showLoading()
    }

    fun setBottomSheetState(newState: Int, force: Boolean) {
        // The collapse flag is (previous 5, not forced, new not 3 or 4) or new 5. From 5 to 4 it
        // is false, so the list expands; from 5 to 6 unforced it stays true. scrollState is stored
        // only when the flag changes, so from 4 to 6 the method returns without recording 6.
        if (scrollState == newState && !force) {
            return
        }

        // State 5 collapses the list; leaving it needs state 3 or 4, or a forced update
        val collapsed = scrollState == 5 && !force &&
            (newState != 4 && newState != 3) ||
            newState == 5
        if (isCollapsed == collapsed) {
            return
        }

        scrollState = newState
        isCollapsed = collapsed

        val isVisible = !collapsed
        binding.list

        // The bounds transition runs on the parent only when the list appears in BOTTOM mode; the
        // cast requires that parent to be a ViewGroup.
        if (isVisible && viewMode == ViewMode.BOTTOM) {
            val transition = ChangeBounds()
            val sceneRoot = parent as ViewGroup
            TransitionManager.beginDelayedTransition(sceneRoot, transition)
        }

        // The list and the pagination container are always shown opposite to each other.
        binding.list.setVisible(isVisible)
        binding.paginationContainer.setVisible(!isVisible)
    }

    /**
     * Receives the position and the item after the item has already been removed from the adapter.
     */
    interface ItemSwipeListener {
        fun onSwiped(position: Int, vacancyItem: AdapterItem)
    }

    /**
     * The index is the integer stored in the XML mode attribute; NONE (-1) is the default when
     * none is set.
     */
    enum class ViewMode(val index: Int) {
        NONE(-1),
        NORMAL(0),
        BOTTOM(1);

        companion object {
            private val byIndex = entries.associateBy { it.index }

            /**
             * Any index not matching an entry, such as 7, maps to NONE.
             */
            fun fromIndex(value: Int) = byIndex[value] ?: NONE
        }
    }

    companion object
}
