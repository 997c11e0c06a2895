/*
 * Hosts the favorite vacancy list and the autosearch fragment from FavoriteDeps as two child pages
 * under a TabLayout. It switches between them by hiding and showing, so each page is made once and
 * keeps its state. The autosearch tab shows the count of autosearches with new vacancies, a result
 * from home selects that tab, and showing the container again tells the vacancy list.
 */
package ru.hh.applicant.feature.favorite.presentation.container

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import favorite.FavoriteDeps
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import ru.hh.android.R
import ru.hh.applicant.feature.favorite.facade.FavoriteFacade
import ru.hh.applicant.feature.favorite.presentation.list.FavoriteVacanciesListFragment
import ru.hh.applicant.feature.home.home.navigation.HomeNavigationTarget

/**
 * The favorites tab: two pages, the favorite vacancies and the applicant's autosearches (as the app's favorites
 * mediator gives them), the second titled with the count of new vacancies its autosearches found. The home turns
 * it to the second page for the autosearch list's link.
 */
class FavoriteContainerFragment : Fragment() {

    /**
     * Each read builds a FavoriteFacade and looks FavoriteDeps up in its scope again; nothing is
     * cached here.
     */
    private val deps: FavoriteDeps
        get() = FavoriteFacade().scope.getInstance(FavoriteDeps::class.java)

    private var autosearchCount: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val tabs = TabLayout(context).apply {
            addTab(newTab().setText(R.string.favorite_tab_vacancies))
            addTab(newTab().setText(R.string.favorite_tab_autosearches))
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) = showPage(tab.position)
                override fun onTabUnselected(tab: TabLayout.Tab) = Unit
                override fun onTabReselected(tab: TabLayout.Tab) = Unit
            })
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // Weight 1 with zero height lets the page container fill the space the tabs leave.
            addView(
                FrameLayout(context).apply { id = R.id.favorite_container_content },
                LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f),
            )
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, the fragment manager brings the pages back with their hidden flags, so
        // nothing is added.
        if (savedInstanceState == null) showPage(VACANCIES)
        // The TabLayout is the root's first child, and its second tab always exists, since both
        // tabs are added in onCreateView.
        val autosearchTab = ((view as ViewGroup).getChildAt(0) as TabLayout).getTabAt(AUTOSEARCHES)!!
        // A recreated TabLayout starts on the first tab; if the restored autosearch page is
        // visible, its tab is selected to match, which also runs showPage.
        if (savedInstanceState != null && childFragmentManager.findFragmentByTag(PAGES[AUTOSEARCHES])?.isHidden == false) {
            autosearchTab.select()
        }
        parentFragmentManager.setFragmentResultListener(HomeNavigationTarget.AutosearchList.RESULT_KEY, viewLifecycleOwner) { _, _ ->
            autosearchTab.select()
        }
        // A count of zero or less keeps the plain title; an error is ignored and ends the updates.
        autosearchCount = deps.observeAutosearchCountWithNewVacancies()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ count ->
                autosearchTab.text = if (count > 0) {
                    getString(R.string.favorite_tab_autosearches_count, count)
                } else {
                    getString(R.string.favorite_tab_autosearches)
                }
            }, { })
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Only the vacancy page is told, and only if it has been made.
        if (!hidden) (childFragmentManager.findFragmentByTag(PAGES[VACANCIES]) as? FavoriteVacanciesListFragment)?.onShownAgain()
    }

    override fun onDestroyView() {
        autosearchCount?.dispose()
        super.onDestroyView()
    }

    /** Shows the page at [position], made the first time it is shown, and hides the other. */
    private fun showPage(position: Int) {
        // Other pages are hidden if they exist; the chosen one is shown if it exists, otherwise
        // created and added under its tag. Example: the first switch to position 1 hides the
        // vacancy page and adds the autosearch page.
        val transaction = childFragmentManager.beginTransaction()
        PAGES.forEachIndexed { index, tag ->
            val page = childFragmentManager.findFragmentByTag(tag)
            when {
                index != position -> page?.let(transaction::hide)
                page != null -> transaction.show(page)
                else -> transaction.add(R.id.favorite_container_content, createPage(index), tag)
            }
        }
        // commitNow applies the changes at once, so the next lookup by tag already finds a page
        // just added.
        transaction.commitNow()
    }

    private fun createPage(position: Int): Fragment =
        if (position == VACANCIES) FavoriteVacanciesListFragment() else deps.getFavoriteFragment()

    private companion object {
        const val VACANCIES = 0
        const val AUTOSEARCHES = 1
        // Indices match both the tab order and the tags in PAGES.
        val PAGES = listOf("favorite_vacancies", "favorite_autosearches")
    }
}
