/*
 * Checks AppBarScrollListener, which shifts an app bar up by the list's vertical scroll. A 48 px
 * RecyclerView holds 20 rows of 16 px, so it can scroll. The listener gets the app bar from a
 * lambda on each scroll, which lets the test take the bar away mid-test. The bar's translation is
 * clamped at minus its 20 px height and left alone when the lambda gives null.
 */
package app.ui.recycler

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import cells.base.BaseCell
import cellsdelegates.DiffingStrategyDelegate
import cellsframework.CellDiffingStrategy
import com.google.android.material.appbar.AppBarLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import ru.hh.shared.core.ui.cells_framework.delegationadapter.AdapterItem
import ru.hh.shared.core.ui.cells_framework.delegationadapter.DelegationAdapter

@RunWith(RobolectricTestRunner::class)
class AppBarScrollListenerTest {

    /** A row 16 px high. */
    private class Row : BaseCell() {
        override val diffingStrategy: CellDiffingStrategy by DiffingStrategyDelegate()
        override fun getLayoutId(): Int = ru.hh.android.R.layout.cell_spacing
        override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, payloads: List<Any>) = Unit
    }

    @Test
    fun `the app bar moves up with the list, no further than its own height, and a missing app bar is skipped`() {
        // AppBarLayout is built under a Material Components theme, which it needs in order to be
        // created.
        val context = ContextThemeWrapper(RuntimeEnvironment.getApplication(), com.google.android.material.R.style.Theme_MaterialComponents_Light)
        val appBar = AppBarLayout(context)
        // A height of 20 px sets the lowest translation at -20.
        appBar.layout(0, 0, 100, 20)
        var shownAppBar: AppBarLayout? = appBar
        val recyclerView = RecyclerView(context)
        recyclerView.layoutManager = LinearLayoutManager(context)
        recyclerView.adapter = DelegationAdapter<AdapterItem>().apply { setItems(List(20) { Row() }) }
        recyclerView.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(48, View.MeasureSpec.EXACTLY))
        recyclerView.layout(0, 0, 100, 48)
        recyclerView.addOnScrollListener(AppBarScrollListener { shownAppBar })

        // Scrolling 8 px down moves the bar to -8.
        recyclerView.scrollBy(0, 8)
        assertEquals(-8f, appBar.translationY)
        // Another 64 px would give -72, but the bar's height clamps it at -20.
        recyclerView.scrollBy(0, 64)
        assertEquals(-20f, appBar.translationY)
        shownAppBar = null
        // Scrolling back with no app bar leaves the last translation untouched.
        recyclerView.scrollBy(0, -72)
        assertEquals(-20f, appBar.translationY)
    }
}
