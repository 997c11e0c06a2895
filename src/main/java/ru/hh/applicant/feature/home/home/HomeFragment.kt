/*
 * Builds its view tree in code: a tab container filling the screen, and a Compose bottom bar over
 * its lower edge at the height of bottom_tab_margin. The selected tab is Compose state, so
 * selectTab both swaps child fragments and redraws the bar. A tab is chosen from the bar, from
 * navigation events while the view exists, and on view creation from saved state, the kept
 * selection or the deps' current index. Resume publication events are followed from onCreate to
 * onDestroy.
 */
package ru.hh.applicant.feature.home.home

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.material.BottomNavigation
import androidx.compose.material.BottomNavigationItem
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Email
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Send
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import homedeps.NavigationHomeDeps
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import ru.hh.android.R
import ru.hh.applicant.feature.home.HomeFacade
import ru.hh.applicant.feature.home.home.navigation.BottomMenuItem
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget
import ru.hh.shared.core.ui.framework.fragment.BaseFragment
import ru.hh.shared.core.ui.framework.navigation.Screen

/**
 * The home: the root screen of each bottom tab in a container, the bottom tabs over it. A tab's
 * fragment is made the first time the tab is selected and kept, hidden, while another tab shows.
 * Navigation events that name a tab select it (the autosearch list also turns the favorites tab to its page);
 * a published resume gets its success dialog.
 */
class HomeFragment : BaseFragment() {

    /**
     * Lazy, so the home facade's scope is first asked for the deps when a lifecycle method needs
     * them, not at construction.
     */
    private val deps: NavigationHomeDeps by lazy {
        HomeFacade().scope.getInstance(NavigationHomeDeps::class.java)
    }

    /**
     * Changing it recomposes BottomTabs. It stays null until the first selectTab and outlives a
     * rebuilt view in the same instance, but not a new instance; that case is why the saved-state
     * key exists.
     */
    private var selectedItem: BottomMenuItem? by mutableStateOf(null)

    private val disposables = CompositeDisposable()

    /** Kept while the home lives, also under a screen opened over it (a resume published there gets its dialog). */
    private var publications: Disposable? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        publications = deps.resumePublicationEvents
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(deps::showResumePublishSuccessDialog)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val bottomTabsHeight = resources.getDimensionPixelSize(ru.hh.applicant.core.ui.base.R.dimen.bottom_tab_margin)
        return FrameLayout(context).apply {
            // Added first, so the bar added next draws above it; the tab content runs under the
            // bar.
            addView(
                FrameLayout(context).apply { id = R.id.home_tab_container },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            addView(
                ComposeView(context).apply { setContent { BottomTabs() } },
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomTabsHeight, Gravity.BOTTOM)
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val items = deps.bottomMenuItems
        // Saved state holds the enum name, and a name the deps no longer list gives null, so the
        // next choice is used. With nothing saved and nothing selected, currentIndex 2 picks the
        // third listed item, and an index out of range picks the first.
        val restored = savedInstanceState?.getString(KEY_SELECTED)?.let { name -> items.find { it.name == name } }
        // Back from a screen opened over the home, the tab that was shown shows again.
        selectTab(restored ?: selectedItem ?: items.getOrElse(deps.currentIndex) { items.first() })
        // Close and Reload map to no tab. For AutosearchList the favorites tab is selected first,
        // so its fragment is in this fragment manager when the result is set; a result with no
        // listener yet is held until one registers.
        disposables.add(
            deps.navigationEvents
                .map { (_, target) -> target }
                .ofType(HomeNavigationTarget::class.java)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { target ->
                    if (target == HomeNavigationTarget.Reload) reloadTabs() else target.toMenuItem()?.let(::selectTab)
                    if (target == HomeNavigationTarget.AutosearchList) {
                        childFragmentManager.setFragmentResult(HomeNavigationTarget.AutosearchList.RESULT_KEY, Bundle.EMPTY)
                    }
                }
        )
        // Deep links are opened only on a first creation, so a restored fragment does not open
        // them again.
        if (savedInstanceState == null) {
            deps.openApplicantDeepLinks()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        selectedItem?.let { outState.putString(KEY_SELECTED, it.name) }
    }

    override fun onDestroyView() {
        // clear, not dispose, so the same CompositeDisposable can take the next view's
        // subscription.
        disposables.clear()
        super.onDestroyView()
    }

    override fun onDestroy() {
        publications?.dispose()
        super.onDestroy()
    }

    private fun selectTab(item: BottomMenuItem) {
        // A commit after state is saved would throw, so the call returns early in that case, and
        // also for an item the deps do not list. The selection then stays as it was.
        if (item !in deps.bottomMenuItems || childFragmentManager.isStateSaved) return
        val transaction = childFragmentManager.beginTransaction().setReorderingAllowed(true)
        // Other visible children are hidden, not removed, so each tab keeps its screens while
        // another shows.
        childFragmentManager.fragments
            .filter { it.tag != item.tag && !it.isHidden }
            .forEach { transaction.hide(it) }
        // The tag made from the enum name also finds a fragment the fragment manager restored
        // after recreation.
        val shown = childFragmentManager.findFragmentByTag(item.tag)
        if (shown == null) {
            transaction.add(R.id.home_tab_container, rootScreen(item).createFragment(), item.tag)
        } else {
            transaction.show(shown)
        }
        // commitNow applies the change at once, so lookups and fragment results right after see
        // it.
        transaction.commitNow()
        selectedItem = item
    }

    /**
     * Drops the tabs' screens and shows the selected tab's root again.
     */
    private fun reloadTabs() {
        val item = selectedItem ?: return
        if (childFragmentManager.isStateSaved) return
        val transaction = childFragmentManager.beginTransaction()
        // Every child is removed, so selectTab adds a fresh root for the selected tab; the other
        // tabs are rebuilt when next selected.
        childFragmentManager.fragments.forEach { transaction.remove(it) }
        transaction.commitNow()
        selectTab(item)
    }

    private fun rootScreen(item: BottomMenuItem): Screen = when (item) {
        BottomMenuItem.SEARCH -> deps.mainScreen
        BottomMenuItem.FAVORITES -> deps.favoritesScreen
        BottomMenuItem.NEGOTIATIONS -> deps.negotiationsScreen
        BottomMenuItem.CHAT -> deps.chatListScreen
        BottomMenuItem.PROFILE -> deps.profileScreen
    }

    private fun HomeNavigationTarget.toMenuItem(): BottomMenuItem? = when (this) {
        HomeNavigationTarget.SearchTab -> BottomMenuItem.SEARCH
        HomeNavigationTarget.NegotiationsTab -> BottomMenuItem.NEGOTIATIONS
        HomeNavigationTarget.ChatTab -> BottomMenuItem.CHAT
        HomeNavigationTarget.ProfileTab -> BottomMenuItem.PROFILE
        HomeNavigationTarget.FavoritesTab, HomeNavigationTarget.AutosearchList -> BottomMenuItem.FAVORITES
        HomeNavigationTarget.Close -> null
        HomeNavigationTarget.Reload -> null
    }

    @androidx.compose.runtime.Composable
    private fun BottomTabs() {
        MaterialTheme {
            BottomNavigation(modifier = Modifier.testTag("home__bottom_tabs")) {
                deps.bottomMenuItems.forEach { item ->
                    BottomNavigationItem(
                        selected = item == selectedItem,
                        onClick = { selectTab(item) },
                        icon = { Icon(item.icon, contentDescription = null) },
                        label = { Text(stringResource(item.titleRes)) },
                        modifier = Modifier.testTag(item.tag),
                    )
                }
            }
        }
    }

    /**
     * Serves as both fragment tag and test tag; SEARCH gives "home__tab_search".
     */
    private val BottomMenuItem.tag: String get() = "home__tab_${name.lowercase()}"

    private val BottomMenuItem.titleRes: Int
        get() = when (this) {
            BottomMenuItem.SEARCH -> R.string.home_tab_search
            BottomMenuItem.FAVORITES -> R.string.home_tab_favorites
            BottomMenuItem.NEGOTIATIONS -> R.string.home_tab_negotiations
            BottomMenuItem.CHAT -> R.string.home_tab_chat
            BottomMenuItem.PROFILE -> R.string.home_tab_profile
        }

    private val BottomMenuItem.icon: ImageVector
        get() = when (this) {
            BottomMenuItem.SEARCH -> Icons.Filled.Search
            BottomMenuItem.FAVORITES -> Icons.Filled.Favorite
            BottomMenuItem.NEGOTIATIONS -> Icons.Filled.Send
            BottomMenuItem.CHAT -> Icons.Filled.Email
            BottomMenuItem.PROFILE -> Icons.Filled.Person
        }

    private companion object {
        const val KEY_SELECTED = "home_selected_tab"
    }
}
