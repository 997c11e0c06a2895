/*
 * Builds a search toolbar in code as one horizontal row: back, position text, favorite, filters
 * and a badge, added to the AppBarLayout at init. Screens attach taps with the set...Listener
 * methods and drive the look with the setters. reset clears every listener they attached.
 */
package ru.hh.shared.core.ui.design_system.molecules.bars.main_search_toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.appbar.AppBarLayout

/**
 * The search results' toolbar: back, the search's position text (a bar that can open the search
 * editor), the filters button with the count of set filters, and the button that saves the
 * search.
 */
class MainSearchToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : AppBarLayout(context, attrs) {

    private val backButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_revert)
        contentDescription = "back"
    }
    private val positionBar = TextView(context).apply {
        isSingleLine = true
        gravity = Gravity.CENTER_VERTICAL
    }
    private val favoriteButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.btn_star_big_off)
        contentDescription = "favorite"
    }
    private val filtersButton = ImageButton(context).apply {
        setImageResource(android.R.drawable.ic_menu_sort_by_size)
        contentDescription = "filters"
    }
    /**
     * Hidden until setBadgeCount gets a positive count.
     */
    private val badge = TextView(context).apply { visibility = View.GONE }

    init {
        addView(
            LinearLayout(context).apply {
                orientation = LinearLayout.HORIZONTAL
                gravity = Gravity.CENTER_VERTICAL
                addView(backButton)
                // Zero width with weight 1 gives the position text all the width the buttons
                // leave.
                addView(positionBar, LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                addView(favoriteButton)
                addView(filtersButton)
                addView(badge)
            },
            LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        )
    }

    /**
     * Each listener is wrapped in a click listener that ignores the clicked view.
     */
    fun setBackButtonOnClickListener(listener: () -> Unit) = backButton.setOnClickListener { listener() }

    fun setFiltersButtonOnClickListener(listener: () -> Unit) = filtersButton.setOnClickListener { listener() }

    fun setFavoriteButtonOnClickListener(listener: () -> Unit) = favoriteButton.setOnClickListener { listener() }

    fun setPositionBarOnClickListener(listener: () -> Unit) = positionBar.setOnClickListener { listener() }

    fun setText(text: String) {
        positionBar.text = text
    }

    /**
     * Applies the enum's fixed colour int to the position text.
     */
    fun setTextColor(color: MainSearchPositionTextColor) = positionBar.setTextColor(color.color)

    /** A count of 0 hides the badge. */
    fun setBadgeCount(count: Int) {
        badge.text = count.toString()
        // Negative counts hide the badge too. The text is set either way, so it is current when
        // the badge shows again.
        badge.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    /**
     * Swaps between the on and off star images; the button starts with the off one.
     */
    fun setFavorite(config: FavoriteButtonConfig) = favoriteButton.setImageResource(
        if (config.isActive) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
    )

    fun setFavoriteButtonIsVisible(isVisible: Boolean) {
        favoriteButton.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    /** Drops the click listeners, which hold the screen that set them. */
    fun reset() {
        // Clears the position bar as well as the three buttons; listeners can be attached again
        // afterwards.
        listOf(backButton, filtersButton, favoriteButton, positionBar).forEach { it.setOnClickListener(null) }
    }
}
