/*
 * Looks up each view of the search results container once, by id, from the root view it is given.
 * It implements ViewBinding so it can stand wherever a ViewBinding is expected. Lookups happen in
 * the constructor, so the root's layout must already be inflated.
 */
package ru.hh.applicant.feature.search_vacancy.full.presentation.container

import android.view.View
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.MaterialToolbar
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import ru.hh.applicant.feature.search_vacancy.full.R
import ru.hh.shared.core.ui.design_system.organisms.stub.StubView

/**
 * The views of both search results container layouts; only the old one has [toolbar].
 */
class VacancyResultContainerFragmentBinding(private val rootView: View) : ViewBinding {

    val appBar: AppBarLayout = rootView.findViewById(R.id.appBar)
    /**
     * Nullable because findViewById returns null when the layout has no toolbar. Every other
     * lookup is declared non-null, so construction throws if its id is missing.
     */
    val toolbar: MaterialToolbar? = rootView.findViewById(R.id.toolbar)
    val resultsContainer: FrameLayout = rootView.findViewById(R.id.resultsContainer)
    val zeroState: StubView = rootView.findViewById(R.id.zeroState)
    val scrim: View = rootView.findViewById(R.id.scrim)
    val bottomSheet: FrameLayout = rootView.findViewById(R.id.bottomSheet)
    val extendedFab: ExtendedFloatingActionButton = rootView.findViewById(R.id.extendedFab)

    /**
     * Returns the view the lookups were made on.
     */
    override fun getRoot(): View = rootView
}
