/*
 * Hosts the vacancy search result screen. A child router switches between a list screen and a map
 * screen, and map-enabled search modes also get a bottom sheet holding a second result list. Every
 * choice between the two toolbar designs is made by newDesignIsEnabled, which is derived from the
 * search mode. The layout, the toolbar and the extended FAB follow that flag. Three Moxy
 * presenters drive the view through the overridden callbacks, and user actions go back to them.
 * The router must be built in onCreate before any screen call, and presenters are told the view is
 * ready only after its state is restored.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.container

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.android.material.snackbar.Snackbar

import moxy.presenter.InjectPresenter
import moxy.presenter.ProvidePresenter

import app.ui.fragment.BottomTabMarginFragment
import callbacks.SearchContainerCallbacks
import containerdi.ContainerModule
import containerdi.ContainerPresenterModule
import elevation.ElevationDefaults
import app.postback.withPostbackFlag
import features.FeatureToggles
import app.res.ResourceIds
import experiments.AlrorixExperiment
import pagination.toLoadableValue
import app.search.container.ContainerStub
import app.search.container.ContentLoaded
import app.search.container.SearchContainerCoachParams
import app.search.container.SearchContainerMessage
import app.search.container.SearchContainerState
import app.search.container.VacancyResultContainerMenuSettings
import search.mode.isNotAutosearch
import searchresult.VacancyItem
import snackbarext.setTextMaxLines
import theme.ThemeAttrs
import ui.toolbar.ToolbarConfigurator
import tooltip.TooltipHelper

import ru.hh.applicant.core.model.search.Search
import ru.hh.applicant.core.model.search.SearchContextType
import ru.hh.applicant.core.model.search.SearchMode
import ru.hh.applicant.core.ui.base.progress_dialog.IndeterminateProgressDialog
import ru.hh.applicant.core.ui.base.progress_dialog.IndeterminateProgressDialogParams
import ru.hh.applicant.core.ui.base.progress_dialog.ProgressDialogPlugin
import ru.hh.applicant.core.ui.base.progress_dialog.progressDialogPlugin
import ru.hh.applicant.core.ui.base.snack
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.applicant.feature.search_vacancy.full.di.ScopeKeyWithInit
import ru.hh.applicant.feature.search_vacancy.full.domain.container.model.SearchContainerResult
import ru.hh.applicant.feature.search_vacancy.full.domain.container.model.activeResult
import ru.hh.applicant.feature.search_vacancy.full.domain.container.model.currentContextType
import ru.hh.applicant.feature.search_vacancy.full.domain.container.model.hasPartTimes
import ru.hh.applicant.feature.search_vacancy.full.domain.list.model.SearchVacancyListMode
import ru.hh.applicant.feature.search_vacancy.full.facade.SearchVacancyFacade
import ru.hh.applicant.feature.search_vacancy.full.presentation.container.navigation.ContainerNavigator
import ru.hh.applicant.feature.search_vacancy.full.presentation.container.navigation.ContainerScreen
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.VacancyResultListFragment
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.content.SearchVacancyResultList
import ru.hh.applicant.feature.search_vacancy.full.presentation.list.model.ScopeKeyWithMode
import ru.hh.shared.core.ui.coach.presentation.CoachBuilder
import ru.hh.shared.core.ui.design_system.molecules.bars.main_search_toolbar.FavoriteButtonConfig
import ru.hh.shared.core.ui.design_system.molecules.bars.main_search_toolbar.MainSearchPositionTextColor
import ru.hh.shared.core.ui.design_system.molecules.bars.main_search_toolbar.MainSearchToolbar
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogFragment
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetDialogParams
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetListener
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.ActionBottomSheetResult
import ru.hh.shared.core.ui.design_system.organisms.dialog.action.button.ButtonActionId
import ru.hh.shared.core.ui.design_system.organisms.dialog.edittext.EditTextBottomSheetDialogFragment
import ru.hh.shared.core.ui.design_system.utils.widget.canScrollUp
import ru.hh.shared.core.ui.design_system.utils.widget.isAttached
import ru.hh.shared.core.ui.design_system.utils.widget.makeGone
import ru.hh.shared.core.ui.design_system.utils.widget.makeVisible
import ru.hh.shared.core.ui.design_system.utils.widget.setGone
import ru.hh.shared.core.ui.design_system.utils.widget.showNow
import ru.hh.shared.core.ui.design_system.utils.widget.viewThrottle
import ru.hh.shared.core.ui.framework.fragment.args
import ru.hh.shared.core.ui.framework.fragment.placeChildFragment
import ru.hh.shared.core.ui.framework.fragment.requireAttachedFragment
import ru.hh.shared.core.ui.framework.fragment.withArgs
import ru.hh.shared.core.ui.framework.fragment_plugin.common.viewbinding.viewBinding
import ru.hh.shared.core.ui.framework.navigation.controlller.NavConfig
import ru.hh.shared.core.ui.framework.navigation.controlller.NavScreenHolder
import ru.hh.shared.core.ui.framework.navigation.controlller.RouterController
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.ScopeHolder
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import ru.hh.shared.core.utils.android.colorFromAttr
import ru.hh.shared.core.utils.android.viewColorFromAttr

import toothpick.Scope

/**
 * Acts as the view for the container, autosearch and autosearch-creation presenters. It also
 * listens for the name editor, the action sheet and progress dialog callbacks, and exposes its DI
 * scope to child fragments through ScopeHolder.
 */
class VacancyResultContainerFragment : BottomTabMarginFragment(), BackPressHandler, SearchContainerCallbacks,
    EditTextBottomSheetDialogFragment.Listener, ActionBottomSheetListener<ActionBottomSheetResult.ActionDismissResult>,
    IndeterminateProgressDialog.ProgressDialogListener, ScopeHolder {

    @InjectPresenter
    lateinit var vacancyResultContainerPresenter: VacancyResultContainerPresenter

    @InjectPresenter
    lateinit var autosearchPresenter: AutosearchActionsPresenter

    @InjectPresenter
    lateinit var createAutoSearchPresenter: CreateAutoSearchPresenter

    /**
     * The binding wraps whichever of the two layouts onCreateView inflated. toolbar is nullable
     * and is only used in the old design, while appBar is cast to MainSearchToolbar in the new
     * one.
     */
    private val binding by viewBinding(::VacancyResultContainerFragmentBinding)
    /**
     * A zero delay is passed, so the plugin gets no waiting time before showing the dialog for a
     * TextMessage.
     */
    private val progressDialog: ProgressDialogPlugin by progressDialogPlugin(delayMs = 0L)
    /**
     * Read from the arguments that newInstance stores under ARG_SCOPE_NAME, so the fragment must
     * be created through newInstance.
     */
    private val scopeKeyWithInit: ScopeKeyWithInit by args(ARG_SCOPE_NAME)

    /**
     * The child scope is opened under the scope named by SearchVacancyFacade. It installs
     * ContainerModule with this screen's scope key and ContainerPresenterModule. The presenters,
     * ToolbarConfigurator and the router's scope provider are all resolved from it.
     */
    private val di: DiFragmentPlugin by diPlugin({ SearchVacancyFacade().scope.name }) { arrayOf(ContainerModule(scopeKeyWithInit), ContainerPresenterModule()) }

    /**
     * Computed once per instance from the initial search mode. When it is true, the new layout,
     * MainSearchToolbar, FAB animation and elevation updates are used; when it is false, the old
     * toolbar, menu and scroll flags are used.
     */
    private val newDesignIsEnabled by lazy {
        isNotAutosearch(scopeKeyWithInit.initParams.search.mode)
    }

    /**
     * Registered on the list's RecyclerView only while the LIST context is active. A downward
     * scroll (dy = 12) shrinks the FAB, while dy = -5 or 0 extends it. The app bar is raised
     * whenever the list can still scroll up.
     */
    private val onScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            requireAttachedFragment {
                updateFabForScroll(dy)
                updateToolbarElevation(recyclerView.canScrollUp())
            }
        }
    }

    /** Plugin captured at construction, backs [getScope]. */
    private val scopeSource: DiFragmentPlugin = di

    /**
     * These three hold objects tied to the current view. onDestroyView clears them so no view
     * outlives its fragment view.
     */
    private var tooltipHelper: TooltipHelper? = null
    private var resultRecyclerView: RecyclerView? = null
    private var bottomSheetBehavior: BottomSheetBehavior<FrameLayout>? = null
    /**
     * Set in onCreate. Back presses, mode switches and onFinish all use it.
     */
    private lateinit var routerController: RouterController
    /**
     * Built with NORMAL list mode in initRouterController and reused by the mode button each time
     * it replaces the screen.
     */
    private lateinit var screenData: ScopeKeyWithMode
    /**
     * Evaluated lazily, once. Together with the search mode it decides which screen the router
     * opens first.
     */
    private val isResultListAlrorixExperiment: Boolean by lazy {
        AlrorixExperiment().withPostbackFlag()
    }

    private fun initRouterController() {
        // The navigator places child screens into vacancyResultContainer through the child
        // fragment manager, so screen fragments belong to this fragment.
        val navigator = ContainerNavigator(requireActivity(), childFragmentManager, R.id.vacancyResultContainer)
        val searchVacancyListMode = SearchVacancyListMode.NORMAL
        screenData = ScopeKeyWithMode(
            scopeKeyWithInit.scopeKey,
            searchVacancyListMode,
            scopeKeyWithInit.initParams.search.mode,
            scopeKeyWithInit.initParams.hhtmFromLabel
        )
        // The list screen is the start screen only outside autosearch with the experiment on.
        // Every other case, autosearch included, starts on MapScreen: the map for a search opened
        // on it, else the list.
        val navScreen = if (scopeKeyWithInit.initParams.search.mode != SearchMode.AUTOSEARCH && isResultListAlrorixExperiment) {
            ContainerScreen.ListScreen(screenData)
        } else {
            ContainerScreen.MapScreen(screenData, scopeKeyWithInit.initParams.openMap)
        }

        // The config takes the destination name, a holder for the start screen chosen above, the
        // navigator, a lambda returning di.scope, and an empty lambda.
        val config = NavConfig(
            ROUTER_DESTINATION_NAME,
            { NavScreenHolder(navScreen) },
            navigator,
            { di.scope },
            {}
        )
        routerController = RouterController(this, config)
    }

    /**
     * Re-read on every call, so getExtendedFab and the visibility line in onViewCreated follow the
     * current toggle value.
     */
    private fun isFabEnabled(): Boolean = FeatureToggles.EXTENDED_FAB.isEnabled

    @ProvidePresenter
    fun provideVacancyResultContainerPresenter(): VacancyResultContainerPresenter {
        return di.scope.getInstance(VacancyResultContainerPresenter::class.java, null)
    }

    @ProvidePresenter
    fun provideAutosearchPresenter(): AutosearchActionsPresenter {
        return di.scope.getInstance(AutosearchActionsPresenter::class.java, null)
    }

    @ProvidePresenter
    fun provideCreateAutoSearchPresenter(): CreateAutoSearchPresenter {
        return di.scope.getInstance(CreateAutoSearchPresenter::class.java, null)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The router is built before anything else, because later callbacks read routerController
        // without checks.
        initRouterController()
        // The bottom list is added only on a first creation. After a restore, the fragment manager
        // brings it back under BOTTOM_CONTAINER_TAG, and only map-enabled modes have a sheet to
        // host it.
        if (savedInstanceState == null && scopeKeyWithInit.initParams.search.mode.isMapEnabled) {
            placeChildFragment(
                R.id.vacancyResultPeekContainer,
                VacancyResultListFragment.newInstance(
                    ScopeKeyWithMode(
                        scopeKeyWithInit.scopeKey,
                        SearchVacancyListMode.BOTTOM,
                        scopeKeyWithInit.initParams.search.mode,
                        scopeKeyWithInit.initParams.hhtmFromLabel
                    )
                ),
                BOTTOM_CONTAINER_TAG,
                false
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The choice follows newDesignIsEnabled, which is what makes the appBar casts elsewhere
        // hold: the new layout is expected to provide a MainSearchToolbar.
        return inflater.inflate(
            if (newDesignIsEnabled) R.layout.fragment_vacancy_result_container_new else R.layout.fragment_vacancy_result_container,
            container,
            false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar and tooltip are set up before the first result update. That update, called
        // with no result, has no items, so the FAB is hidden and the app bar gets no-scroll flags
        // until content arrives.
        setupToolbar()
        initTooltip()
        if (scopeKeyWithInit.initParams.search.mode.isMapEnabled) {
            setupBottomSheet(savedInstanceState)
        }
        updateFromSearchResult()
        // When the toggle is off, the FAB is gone and getExtendedFab returns null, so the motion
        // specs below are skipped.
        binding.extendedFab.setGone(!isFabEnabled())
        getExtendedFab()?.apply {
            setShrinkMotionSpecResource(R.animator.extended_fab_shrink)
            setExtendMotionSpecResource(R.animator.extended_fab_extend)
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // The presenter is notified only after view state is restored. The sheet state is then
        // re-sent with force set to true, so the bottom list syncs with the restored sheet
        // position.
        vacancyResultContainerPresenter.onViewReady()
        bottomSheetBehavior?.let { notifySheetState(it.state, true) }
    }

    override fun onResume() {
        super.onResume()
        // Drops views still held for removal animations in the results container, so they are not
        // drawn after the fragment comes back to the foreground.
        binding.resultsContainer.clearDisappearingChildren()
    }

    override fun onBackPressedInternal(): Boolean {
        // A missing behavior counts as hidden. The sheet counts as visible only when its state is
        // anything but HIDDEN and its view is attached.
        val isBottomSheetVisible = (bottomSheetBehavior?.state ?: BottomSheetBehavior.STATE_HIDDEN) != BottomSheetBehavior.STATE_HIDDEN &&
            binding.bottomSheet.isAttached()

        // A visible sheet consumes the back press by hiding itself. Otherwise the scrim is cleared
        // and the router's result decides whether back was handled.
        return if (isBottomSheetVisible) {
            bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
            true
        } else {
            binding.scrim.alpha = 0f
            routerController.onBackPressed()
        }
    }

    override fun onDestroyView() {
        // Cleanup runs before super.onDestroyView, while the binding can still reach the app bar,
        // and the scroll listener is removed from the list it was added to.
        bottomSheetBehavior = null
        tooltipHelper?.dismiss()
        tooltipHelper = null
        resultRecyclerView?.removeOnScrollListener(onScrollListener)
        resultRecyclerView = null
        (binding.appBar as? MainSearchToolbar)?.reset()
        super.onDestroyView()
    }

    override fun onFinish() {
        super.onFinish()
        // The router lives as long as the fragment, not its view, so it is destroyed only when the
        // fragment finishes.
        routerController.destroy()
    }

    /**
     * Only the old toolbar has a menu, and ToolbarConfigurator applies the settings to it.
     */
    override fun applyMenuSettings(menuSettings: VacancyResultContainerMenuSettings) {
        if (!newDesignIsEnabled) {
            binding.toolbar?.let { di.scope.getInstance(ToolbarConfigurator::class.java, null).setupMenu(it, menuSettings) }
        }
    }

    override fun applyState(state: SearchContainerState) {
        // A stub fills the zero-state view, wires its button to the presenter and moves the
        // tooltip to the secondary view. Loaded content hides the stub, routes by context type and
        // points the tooltip at the results. Other states change nothing.
        when (state) {
            is ContainerStub -> with(binding.zeroState) {
                setStubTitle(state.title)
                setStubMessage(state.message)
                showBtn(state.actionTitle) { vacancyResultContainerPresenter.onStubActionClick() }
                show()
                tooltipHelper?.showSecondary()
            }
            is ContentLoaded -> {
                binding.zeroState.makeGone()
                applyContextType(state.result)
                tooltipHelper?.showTarget()
            }
            else -> Unit
        }
    }

    /**
     * Delegates to the plugin captured at construction, so child fragments resolve from this
     * screen's DI scope.
     */
    override val scope: Scope get() = scopeSource.scope

    override fun showSnack(message: String) {
        // Nothing is shown when snack returns null. Otherwise the text may wrap to five lines
        // before the long snackbar appears.
        snack(view, message, Snackbar.LENGTH_LONG)?.let {
            it.setTextMaxLines(5)
            it.show()
        }
    }

    override fun onAutosearchRequested() {
        // The toolbar's favorite click and this callback both lead to the creation presenter.
        createAutoSearchPresenter.createAutosearch()
    }

    override fun setBadgeCount(count: Int) {
        // In the new design, appBar must be a MainSearchToolbar, or this cast throws. The old
        // design has no badge.
        if (newDesignIsEnabled) {
            (binding.appBar as MainSearchToolbar).setBadgeCount(count)
        }
    }

    override fun setFavoriteState(show: Boolean) {
        if (newDesignIsEnabled) {
            (binding.appBar as MainSearchToolbar).setFavorite(FavoriteButtonConfig.of(show))
            // Hiding the favorite button is also reported to the creation presenter.
            if (!show) createAutoSearchPresenter.onFavoriteHidden()
        }
    }

    override fun onRetry() {
        vacancyResultContainerPresenter.onRetryClick()
    }

    override fun setFavoriteVisible(isVisible: Boolean) {
        // Unlike the badge and title calls, this uses a safe cast, so a non-MainSearchToolbar app
        // bar is skipped.
        if (!newDesignIsEnabled) return
        (binding.appBar as? MainSearchToolbar)?.setFavoriteButtonIsVisible(isVisible)
    }

    override fun updateProgress(state: SearchContainerMessage) {
        // A TextMessage shows a progress dialog with its text, NoMessage hides it, and any other
        // message leaves the dialog as it is.
        when (state) {
            is SearchContainerMessage.NoMessage -> progressDialog.hide()
            is SearchContainerMessage.TextMessage ->
                progressDialog.show(IndeterminateProgressDialogParams(message = state.message))
            else -> Unit
        }
    }

    override fun setToolbarTitle(title: String, subtitle: String, titleColor: MainSearchPositionTextColor) {
        // The new toolbar takes the title and its color but has no subtitle. The old toolbar takes
        // title and subtitle and ignores the color.
        if (newDesignIsEnabled) {
            (binding.appBar as MainSearchToolbar).apply {
                setText(title)
                setTextColor(titleColor)
            }
        } else {
            binding.toolbar?.title = title
            binding.toolbar?.subtitle = subtitle
        }
    }

    /**
     * Only the new toolbar has a mode button; [searchContextType] is the one shown, which the button
     * leaves for the other. LIST starts tracking list scroll for FAB shrinking and toolbar
     * elevation; MAP stops it and restores the raised elevation.
     */
    override fun showSearchModeButton(searchContextType: SearchContextType, title: String, iconRes: Int) {
        if (!newDesignIsEnabled) return

        // Each call sets the FAB icon and text, replays the extend animation, and replaces the
        // click handler. A click reports the context being left to the presenter, then opens the
        // other screen.
        getExtendedFab()?.apply {
            setIconResource(iconRes)
            text = title
            animateFabExtension(this)
            viewThrottle {
                vacancyResultContainerPresenter.onSearchContextTypeChange(searchContextType)
                // The list leaves for the map, the map for the list.
                routerController.router.replace(ContainerScreen.MapScreen(screenData, searchContextType == SearchContextType.LIST))
            }
        }

        // Other context types leave scroll tracking unchanged.
        when (searchContextType) {
            SearchContextType.LIST -> {
                attachScrollListener()
            }
            SearchContextType.MAP -> {
                detachScrollListener()
            }
            else -> Unit
        }
    }

    override fun onEditTextResult(result: EditTextBottomSheetDialogFragment.Result) {
        // Only results whose request is a Search are used, which is the request
        // openSearchNameEditor passes.
        if (result.request is Search) {
            autosearchPresenter.onSearchNameEdited(result.text)
        }
    }

    override fun updateFavoriteButton(hasPartTimes: Boolean) {
        if (!newDesignIsEnabled) return

        (binding.appBar as MainSearchToolbar).setFavoriteButtonIsVisible(
            scopeKeyWithInit.initParams.search.mode.canSubscribe && !hasPartTimes
        )
    }

    override fun onItemClicked(result: ActionBottomSheetResult.ActionDismissResult) {

    }

    override fun showMapCoach(title: String) {
        // No coach is shown when the FAB is missing or detached, or when no activity is attached.
        // Tapping the target switches to LIST. The presenter is told the coach was shown only when
        // show returns true.
        createMapCoachTarget()?.let { target ->
            activity?.let { activity ->
                val isCoachShowed = CoachBuilder()
                    .type(CoachBuilder.CoachType.TAP_TARGET)
                    .title(title)
                    .targetRadius(target.targetRadius)
                    .targetView(target.targetView)
                    .targetTinted(target.targetIsTinted)
                    .onTargetClick {
                        vacancyResultContainerPresenter.onSearchContextTypeChange(SearchContextType.LIST)
                    }
                    .show(activity)
                if (isCoachShowed) {
                    vacancyResultContainerPresenter.onMapCoachShown()
                }
            }
        }
    }

    override fun showActionSheet() {
        // The sheet has a single primary Close button with a fixed image, title and subtitle.
        ActionBottomSheetDialogFragment.show(
            this,
            ActionBottomSheetDialogParams.ButtonAction.Builder(
                listOf(
                    ButtonActionId.Close.asPrimaryItem(textRes = R.string.action_sheet_button)
                )
            ).image(R.drawable.action_sheet_image)
                .title(R.string.action_sheet_title)
                .subtitle(R.string.action_sheet_subtitle)
                .build()
        )
    }

    override fun openSearchNameEditor(search: Search) {
        // The field starts with the search's current name, and the Search is passed as the request
        // so onEditTextResult can recognize the result.
        EditTextBottomSheetDialogFragment.show(
            this,
            EditTextBottomSheetDialogFragment.Params(
                getString(R.string.search_name_edit_title),
                search.info.name,
                getString(R.string.search_name_edit_hint),
                getString(R.string.search_name_edit_done),
                search,
            )
        )
    }

    override fun hideBottomSheet() {
        // The sheet view, its behavior state and the scrim are all reset before the activity
        // handles a back press.
        binding.bottomSheet.setGone(true)
        bottomSheetBehavior?.state = BottomSheetBehavior.STATE_HIDDEN
        binding.scrim.alpha = 0f

        activity?.onBackPressed()
    }

    override fun setBottomSheetExpanded(isVisible: Boolean) {
        // Visible means COLLAPSED, which rests at the peek height set in setupBottomSheet, not
        // fully expanded.
        val state = if (isVisible) BottomSheetBehavior.STATE_COLLAPSED else BottomSheetBehavior.STATE_HIDDEN
        bottomSheetBehavior?.state = state
        if (isVisible) {
            binding.bottomSheet.showNow(true)
        }
    }

    override fun scheduleViewPosted() {
        // Runs the presenter callback after the view's pending layout work. Nothing is scheduled
        // when there is no view.
        view?.post { autosearchPresenter.onViewPosted() }
    }

    private fun createMapCoachTarget(): SearchContainerCoachParams? {
        // The target radius is half the FAB width plus two pixels, so a 200-pixel-wide FAB gives
        // 102. The target is not tinted.
        return getExtendedFab()?.takeIf { it.isAttached() }?.let {
            SearchContainerCoachParams(
                it,
                it.measuredWidth.div(2) + 2,
                false
            )
        }
    }

    private fun setupBottomSheet(savedInstanceState: Bundle?) {
        // This guard repeats the caller's map check. Without a map, the sheet view is simply gone
        // and no behavior exists.
        if (!scopeKeyWithInit.initParams.search.mode.isMapEnabled) {
            binding.bottomSheet.setGone(true)
            return
        }
        bottomSheetBehavior = BottomSheetBehavior.from(binding.bottomSheet).apply {
            isHideable = true

            // On a fresh start, the sheet begins hidden and everyone is told so. After a restore,
            // the behavior keeps its saved state, and onViewStateRestored reports it.
            if (savedInstanceState == null) {
                state = BottomSheetBehavior.STATE_HIDDEN
                notifySheetState(BottomSheetBehavior.STATE_HIDDEN, false)
            }

            setBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onSlide(bottomSheet: View, slideOffset: Float) = Unit

                // Every state change is forwarded to the presenter and the bottom list. A change
                // to HIDDEN also tells the presenter the list is no longer visible.
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    notifySheetState(newState, false)
                    if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                        vacancyResultContainerPresenter.onListVisibilityChanged(false)
                    }
                }
            })
        }
        // The peek height is recomputed on each layout of the results container, at half its
        // height. For example, top 0 and bottom 1600 give a peek of 800 for both the sheet and the
        // list.
        binding.resultsContainer.addOnLayoutChangeListener { _, _, top, _, bottom, _, _, _, _ ->
            val peekHeight = ((bottom - top) * BOTTOM_SHEET_HALF_SCREEN_MULTIPLIER).toInt()
            bottomSheetBehavior?.peekHeight = peekHeight
            getResultList()?.setPeekHeight(peekHeight)
        }
    }

    private fun setupToolbar() {
        val toolbarTextColor = colorFromAttr(ThemeAttrs.contrastColor)
        // Scrim at about 70% opacity of the contrast color
        val colorScrim = Color.argb(
            179,
            Color.red(toolbarTextColor),
            Color.green(toolbarTextColor),
            Color.blue(toolbarTextColor)
        )
        // The scrim color comes from the contrast color, and back presses and hideBottomSheet
        // clear its alpha.
        binding.scrim.setBackgroundColor(colorScrim)
        if (newDesignIsEnabled) {
            (binding.appBar as MainSearchToolbar).apply {
                // The activity handles the back press before the presenter is told of the click.
                setBackButtonOnClickListener {
                    activity?.onBackPressed()
                    vacancyResultContainerPresenter.onBackClick()
                }
                setFiltersButtonOnClickListener { vacancyResultContainerPresenter.onFiltersClick() }
                setFavoriteButtonOnClickListener { createAutoSearchPresenter.onFavoriteClick() }
                // The position bar is clickable only in modes that allow changing the position
                // from the title.
                if (scopeKeyWithInit.initParams.search.mode.canChangePositionFromTitle) {
                    setPositionBarOnClickListener { vacancyResultContainerPresenter.onPositionClick() }
                }
            }
            applyToolbarStyle((binding.appBar as MainSearchToolbar))
        } else {
            binding.toolbar?.apply {
                setNavigationIcon(ResourceIds.navigationBack)
                setNavigationIconTint(viewColorFromAttr(ThemeAttrs.contrastColor))
                setNavigationOnClickListener { activity?.onBackPressed() }
                di.scope.getInstance(ToolbarConfigurator::class.java, null).setupToolbar(this)
                // A software layer is forced on the old toolbar. Clicks on the toolbar itself,
                // through viewThrottle, open the position editor.
                setLayerType(View.LAYER_TYPE_SOFTWARE, null)
                viewThrottle {
                    vacancyResultContainerPresenter.onPositionClick()
                }
            }
        }
    }

    private fun applyContextType(result: SearchContainerResult) {
        // LIST results update scroll flags, FAB and favorite button from the data. MAP always
        // shows the FAB with no-scroll flags. Other types change nothing.
        when (result.currentContextType) {
            SearchContextType.LIST -> updateFromSearchResult(result)
            SearchContextType.MAP -> showMapState()
            else -> Unit
        }
    }

    private fun updateFromSearchResult(result: SearchContainerResult? = null) {
        val activeResult = result?.activeResult
        val paginationData = activeResult?.searchParams
            ?.state
            ?.toLoadableValue()

        // This is true when there is no data, or while loading with no items yet. For example,
        // loading with 0 items gives true, while a finished load with 0 items, or any load that
        // already has items, gives false.
        val hasNothing = paginationData?.run { !isLoading || items.isNotEmpty() } != true

        // The check looks for at least one VacancyItem that is neither archived nor hidden. Such
        // an item enables app bar scrolling with enter-always and snap.
        val isFavoriteActionsVisible = paginationData?.items?.any { item ->
            item is VacancyItem &&
                item.vacancy.isArchived.not() &&
                item.vacancy.isHidden.not()
        } ?: false

        if (isFavoriteActionsVisible) {
            setAppBarScrollFlags(
                AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_ENTER_ALWAYS or
                    AppBarLayout.LayoutParams.SCROLL_FLAG_SNAP
            )
            // The FAB shows only when there is data and such an item exists. The favorite button
            // follows the part-time flag, which is false when there is no result.
            updateFabVisibility(!hasNothing && isFavoriteActionsVisible)
            updateFavoriteButton(activeResult?.hasPartTimes ?: false)
        } else {
            setAppBarScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL)
            updateFabVisibility(!hasNothing && isFavoriteActionsVisible)
            updateFavoriteButton(activeResult?.hasPartTimes ?: false)
        }
    }

    private fun showMapState() {
        // The FAB is requested to be visible, but updateFabVisibility still requires a map-enabled
        // or subscribable mode.
        updateFabVisibility(true)
        setAppBarScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL)
        binding.appBar.requestLayout()
    }

    private fun setAppBarScrollFlags(targetScroll: Int) {
        // Only the old toolbar carries scroll flags. Modes that are neither map-enabled nor
        // subscribable always get NO_SCROLL, whatever is requested.
        if (newDesignIsEnabled) return
        binding.toolbar?.let { toolbar ->
            val scrollFlags = if (scopeKeyWithInit.initParams.search.mode.isMapEnabled || scopeKeyWithInit.initParams.search.mode.canSubscribe) {
                targetScroll
            } else {
                AppBarLayout.LayoutParams.SCROLL_FLAG_NO_SCROLL
            }
            (toolbar.layoutParams as AppBarLayout.LayoutParams).scrollFlags = scrollFlags

            binding.appBar.requestLayout()
        }
    }

    private fun updateFabVisibility(showAction: Boolean) {
        if (newDesignIsEnabled) {
            // In the new design, the FAB shows only when it is requested and the mode is
            // map-enabled or subscribable. The old design leaves it as it is.
            if (showAction && (getSearchMode().isMapEnabled || getSearchMode().canSubscribe)) {
                getExtendedFab()?.makeVisible()
            } else {
                getExtendedFab()?.makeGone()
            }
        }
    }

    private fun getExtendedFab(): ExtendedFloatingActionButton? {
        val fab = binding.extendedFab
        // Returns null while the feature toggle is off, and every caller treats null as having no
        // FAB.
        return if (!isFabEnabled()) null else fab
    }

    private fun getResultList(): SearchVacancyResultList? =
        if (view != null) binding.bottomSheet.findViewById(R.id.vacancyResultList) else null

    private fun getSearchMode(): SearchMode = scopeKeyWithInit.initParams.search.mode

    private fun applyToolbarStyle(toolbar: AppBarLayout) {
        // The state list animator is jumped to its current state before elevation is cleared, so a
        // running animation does not set it again.
        toolbar.stateListAnimator.jumpToCurrentState()
        toolbar.elevation = ElevationDefaults.none
    }

    private fun updateFabForScroll(dy: Int) {
        if (newDesignIsEnabled) {
            // Only positive dy counts as scrolling down, and zero extends the FAB.
            val isScrolling = dy > 0
            getExtendedFab()?.let {
                if (isScrolling) {
                    it.shrink()
                } else {
                    it.extend()
                }
            }
        }
    }

    private fun animateFabExtension(extendedFab: ExtendedFloatingActionButton) {
        // An extended FAB is shrunk first so that extend always runs a visible animation.
        if (extendedFab.isExtended) extendedFab.shrink()
        extendedFab.extend()
    }

    private fun initTooltip() {
        // Any previous helper is dismissed before a new one is built on the current view.
        tooltipHelper?.dismiss()
        tooltipHelper = TooltipHelper.Builder()
            .target(binding.resultsContainer)
            .secondary(binding.zeroState)
            .build()
    }

    /**
     * Only the new design changes elevation on scroll: it is raised while content sits above the
     * viewport and flat at the top.
     */
    private fun updateToolbarElevation(canScrollUp: Boolean) {
        if (newDesignIsEnabled) {
            binding.appBar.elevation = if (canScrollUp) ElevationDefaults.raised else ElevationDefaults.none
        }
    }

    private fun attachScrollListener() {
        // The list is looked up by id in the whole fragment view, including child screens. If it
        // is not found, nothing is attached.
        resultRecyclerView = view?.findViewById(R.id.vacancyListRecyclerView)
        resultRecyclerView?.apply {
            addOnScrollListener(onScrollListener)
            // The elevation is set right away, so it matches the list's scroll position before any
            // scroll event arrives.
            updateToolbarElevation(canScrollUp())
        }
    }

    private fun detachScrollListener() {
        // The reference is dropped so onDestroyView does not remove the listener twice, then the
        // FAB is re-extended and the app bar raised for the map.
        resultRecyclerView?.removeOnScrollListener(onScrollListener)
        resultRecyclerView = null
        if (newDesignIsEnabled) getExtendedFab()?.let { animateFabExtension(it) }
        resetToolbarElevation()
    }

    private fun resetToolbarElevation() {
        binding.appBar.elevation = ElevationDefaults.raised
    }

    private fun notifySheetState(state: Int, force: Boolean = false) {
        // The presenter hears first, then the bottom list, which also gets the force flag.
        vacancyResultContainerPresenter.onBottomSheetStateChanged(state)
        getResultList()?.setBottomSheetState(state, force)
    }

    companion object {
        /**
         * The share of the results container's height used as the sheet's peek height.
         */
        private const val BOTTOM_SHEET_HALF_SCREEN_MULTIPLIER = 0.5f

        /**
         * The tag under which onCreate adds the bottom list, so a restore finds the same fragment.
         */
        private const val BOTTOM_CONTAINER_TAG = "vacancy_result_list_bottom_container"

        /**
         * The argument key for the parcelable ScopeKeyWithInit.
         */
        private const val ARG_SCOPE_NAME = "arg_scope_name"

        /**
         * The destination name passed to NavConfig for the child router.
         */
        private const val ROUTER_DESTINATION_NAME = "SEARCH_VACANCY_CONTAINER_NAV"

        /**
         * The only way to pass scopeKeyWithInit, which the DI, router and layout choices all read.
         */
        fun newInstance(scopeKeyWithInit: ScopeKeyWithInit): VacancyResultContainerFragment = VacancyResultContainerFragment().withArgs {
            putParcelable(
                ARG_SCOPE_NAME,
                scopeKeyWithInit
            )
        }
    }
}
