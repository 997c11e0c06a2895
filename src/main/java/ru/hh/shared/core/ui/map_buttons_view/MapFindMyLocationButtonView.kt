/*
 * A clickable button stacking a centred location icon and a hidden progress spinner; setLoading
 * swaps which of the two shows.
 */
package ru.hh.shared.core.ui.map_buttons_view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import ru.hh.android.R

/**
 * The map's button that moves it to the user's location: its icon, or a progress while the location
 * is being found.
 */
class MapFindMyLocationButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    private val icon = ImageView(context).apply {
        setImageResource(android.R.drawable.ic_menu_mylocation)
        scaleType = ImageView.ScaleType.CENTER
    }

    private val progress = ProgressBar(context).apply { visibility = GONE }

    init {
        // The string resource gives screen readers a label, since the button shows only an icon.
        contentDescription = context.getString(R.string.search_result_map_find_my_location)
        isClickable = true
        setBackgroundResource(android.R.drawable.btn_default)
        // The icon fills the button and the progress is centred over it; they are added in this
        // order, so the progress draws on top.
        addView(icon, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        addView(progress, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
    }

    fun setLoading(isLoading: Boolean) {
        progress.visibility = if (isLoading) VISIBLE else GONE
        // INVISIBLE keeps the icon in the layout, and disabling the view stops clicks until
        // setLoading(false) is called.
        icon.visibility = if (isLoading) INVISIBLE else VISIBLE
        isEnabled = !isLoading
    }
}
