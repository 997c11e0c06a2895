/*
 * Draws the favorites list with views built in code and drives it through FavoriteListAggregator:
 * state goes to the list, a message block or a spinner, and failure events become toasts.
 * Unauthorized and Empty are shown here directly with a sign-in or search button; Data goes
 * through FavoriteVacanciesListUiConverter into Loading, Content or Error. Taps, pull-to-refresh,
 * reaching the end of the scroll and being shown again become wishes. The aggregator lives in the
 * fragment's own scope and is disposed with the fragment, its subscriptions with the view.
 */
package ru.hh.applicant.feature.favorite.presentation.list

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import io.reactivex.disposables.CompositeDisposable
import paging.PaginationScrollListener
import ru.hh.android.R
import ru.hh.applicant.feature.favorite.domain.list.FavoriteListAggregator
import ru.hh.applicant.feature.favorite.domain.list.FavoriteListAggregator.Wish
import ru.hh.applicant.feature.favorite.domain.list.RemoveFavoriteFailure
import ru.hh.applicant.feature.favorite.domain.list.VacanciesReloadFailure
import ru.hh.applicant.feature.favorite.facade.FavoriteFacade
import ru.hh.shared.core.model.chat.ChatInfo
import ru.hh.shared.core.rx.SchedulersProvider
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter
import ru.hh.shared.core.ui.design_system.molecules.cells.delegate.CellAdapterDelegate
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.DiFragmentPlugin
import ru.hh.shared.core.ui.framework_plugin.fragment_plugin.common.di.diPlugin
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickData
import ru.hh.shared.core.vacancy.card.ui.model.card.VacancyCardClickListener
import toothpick.ktp.binding.bind
import toothpick.ktp.binding.module

/**
 * The favorites tab: the applicant's favorite vacancies as cards under their count (pulled down, the list comes
 * again; scrolled to its end, the next page), a card opens its vacancy and its star takes it out of the favorites.
 * A guest is offered the sign-in, an applicant without favorites the search.
 */
class FavoriteVacanciesListFragment : BaseFragment() {

    /**
     * The fragment's module binds the aggregator as a singleton under the favorite feature's
     * scope, found by name, so every view of this fragment shares one aggregator.
     */
    private val di: DiFragmentPlugin by diPlugin(parentScopeProvider = { FavoriteFacade().scope.name }) {
        arrayOf(module { bind<FavoriteListAggregator>().singleton() })
    }

    /**
     * The lazy holder is kept apart so that onShownAgain and onDestroy can test whether the
     * aggregator exists without creating it.
     */
    private val aggregatorHolder = lazy { di.getInstance(FavoriteListAggregator::class.java) }

    private val aggregator: FavoriteListAggregator by aggregatorHolder

    /**
     * Cleared in onDestroyView rather than disposed, so a new view can add to it again.
     */
    private val disposables = CompositeDisposable()

    private val adapter = DelegationAdapter<AdapterItem>().apply { addDelegates(CellAdapterDelegate()) }

    private lateinit var refresh: SwipeRefreshLayout
    private lateinit var list: RecyclerView
    private lateinit var progress: ProgressBar
    private lateinit var message: LinearLayout
    private lateinit var image: ImageView
    private lateinit var title: TextView
    private lateinit var subtitle: TextView
    private lateinit var button: Button

    /**
     * Starts false and is set only by Content states; until then, scrolling to the end asks for no
     * page.
     */
    private var isPaginationAvailable = false

    private val clickListener = object : VacancyCardClickListener {
        override fun onVacancyCardClicked(data: VacancyCardClickData) = aggregator.accept(Wish.OpenVacancy(data))

        // The card tells whether the vacancy is a favorite now: a tap turns that over.
        override fun onFavoriteIconClicked(vacancyId: String, isFavorite: Boolean, advContext: String?, isFromRecommendedVacancy: Boolean) =
            aggregator.accept(Wish.ChangeFavorite(vacancyId, !isFavorite, advContext))

        // The list's cards show no chats.
        override fun onChatClicked(chats: List<ChatInfo>) = Unit
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@FavoriteVacanciesListFragment.adapter
            addOnScrollListener(PaginationScrollListener { if (isPaginationAvailable) aggregator.accept(Wish.LoadNextPage) })
        }
        progress = ProgressBar(context)
        image = ImageView(context)
        title = TextView(context).apply { gravity = Gravity.CENTER; textSize = TITLE_SIZE }
        subtitle = TextView(context).apply { gravity = Gravity.CENTER }
        button = Button(context)
        message = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            listOf(image, title, subtitle, button).forEach { addView(it, LinearLayout.LayoutParams(WRAP, WRAP).apply { gravity = Gravity.CENTER_HORIZONTAL }) }
        }
        // The three views stack in one frame with the spinner on top; show decides which of them
        // are visible.
        val content = FrameLayout(context).apply {
            addView(list, FrameLayout.LayoutParams(MATCH, MATCH))
            addView(message, FrameLayout.LayoutParams(MATCH, MATCH))
            addView(progress, FrameLayout.LayoutParams(WRAP, WRAP, Gravity.CENTER))
        }
        refresh = SwipeRefreshLayout(context).apply {
            addView(content, ViewGroup.LayoutParams(MATCH, MATCH))
            // The pull gesture starts only when the list is hidden or already at its top.
            setOnChildScrollUpCallback { _, _ -> list.visibility == View.VISIBLE && list.canScrollVertically(-1) }
            // A pull always sends Refresh; the aggregator decides whether a request goes out.
            setOnRefreshListener { aggregator.accept(Wish.Refresh) }
        }
        return refresh
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The schedulers and the converter come from the fragment's scope each time a view is
        // made.
        val schedulers = di.getInstance(SchedulersProvider::class.java)
        val converter = di.getInstance(FavoriteVacanciesListUiConverter::class.java)
        // Unauthorized and Empty need no converter; Data is converted with the click listener, so
        // cards report taps back here.
        disposables.add(
            aggregator.stateObservable
                .observeOn(schedulers.mainScheduler())
                .subscribe { state ->
                    when (state) {
                        FavoriteListAggregator.State.Unauthorized ->
                            showMessage(R.string.favorite_guest_title, null, R.string.favorite_sign_in) { aggregator.accept(Wish.SignIn) }
                        FavoriteListAggregator.State.Empty ->
                            showMessage(R.string.favorite_empty_title, null, R.string.favorite_find_vacancies) { aggregator.accept(Wish.OpenSearch) }
                        is FavoriteListAggregator.State.Data -> render(converter.convert(state, clickListener))
                    }
                }
        )
        disposables.add(
            aggregator.newsObservable
                .observeOn(schedulers.mainScheduler())
                .subscribe { event ->
                    val error = (event as? RemoveFavoriteFailure)?.throwable ?: (event as? VacanciesReloadFailure)?.throwable
                    // A reload failure, the no-connection one included, stops the pull spinner,
                    // since no new state may come to stop it.
                    if (event is VacanciesReloadFailure) refresh.isRefreshing = false
                    error?.let { Toast.makeText(requireContext(), R.string.common_error_unknown, Toast.LENGTH_SHORT).show() }
                }
        )
    }

    /** The favorites tab is shown again. */
    fun onShownAgain() {
        // Nothing is sent before the aggregator has been created, and this check never builds it.
        if (aggregatorHolder.isInitialized()) aggregator.accept(Wish.Shown)
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        // The fragment owns the aggregator, so it is disposed here when the fragment itself goes;
        // an aggregator that was never built is not created just to be disposed.
        if (aggregatorHolder.isInitialized()) aggregator.dispose()
        super.onDestroy()
    }

    private fun render(state: FavoriteVacanciesListState) {
        when (state) {
            is FavoriteVacanciesListState.Loading -> {
                // Loading the main content shows only the spinner; any other loading keeps the
                // list visible under the pull spinner.
                show(progress = state.isLoadingMainContent, list = !state.isLoadingMainContent, message = false)
                refresh.isRefreshing = state.isSwipeRefreshing
            }
            is FavoriteVacanciesListState.Content -> {
                show(progress = false, list = true, message = false)
                isPaginationAvailable = state.isPaginationAvailable
                adapter.submitList(state.items)
                refresh.isRefreshing = state.isSwipeRefreshing
            }
            is FavoriteVacanciesListState.Error -> {
                // The retry button appears only when showButton is set, and it sends a refresh.
                showMessage(state.headerRes, state.subtitleRes, R.string.favorite_retry.takeIf { state.showButton }) { aggregator.accept(Wish.Refresh) }
                // The image is set after showMessage, which hides it, so the order of these lines
                // matters.
                image.setImageResource(state.imageRes)
                image.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Every message stops the pull spinner and hides the image; the subtitle and button are hidden
     * when their text is null, and the click action is replaced on each call.
     */
    private fun showMessage(titleRes: Int, subtitleRes: Int?, buttonRes: Int?, onClick: () -> Unit) {
        show(progress = false, list = false, message = true)
        refresh.isRefreshing = false
        image.visibility = View.GONE
        title.setText(titleRes)
        subtitle.visibility = if (subtitleRes == null) View.GONE else View.VISIBLE
        subtitleRes?.let(subtitle::setText)
        button.visibility = if (buttonRes == null) View.GONE else View.VISIBLE
        buttonRes?.let(button::setText)
        button.setOnClickListener { onClick() }
    }

    private fun show(progress: Boolean, list: Boolean, message: Boolean) {
        this.progress.visibility = if (progress) View.VISIBLE else View.GONE
        this.list.visibility = if (list) View.VISIBLE else View.GONE
        this.message.visibility = if (message) View.VISIBLE else View.GONE
    }

    private companion object {
        const val MATCH = ViewGroup.LayoutParams.MATCH_PARENT
        const val WRAP = ViewGroup.LayoutParams.WRAP_CONTENT
        /**
         * Title text size in sp, the unit TextView.textSize takes.
         */
        const val TITLE_SIZE = 18f
    }
}
