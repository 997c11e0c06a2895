/*
 * A Material toolbar for the vacancy screen that builds its own back icon and five menu items once
 * inflation finishes. Clicks on them become ToolbarAction values passed to one optional listener.
 * Every item is added hidden, and setMenuVisibility then shows or hides each one from a
 * ToolbarMenuVisibilityState. Setup itself applies the initial state. Drawables tinted with the
 * default icon tint are collected in coloredDrawables for the ColoredDrawablesProvider contract.
 * Setup runs only from onFinishInflate, so the menu is filled only when the view is inflated from
 * layout XML.
 */
package ru.hh.applicant.feature.vacancy_info.presentation.info.view.toolbar

import coloring.ColoredDrawablesProvider
import theme.ThemeAttrs
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import app.res.ResourceIds
import com.google.android.material.appbar.MaterialToolbar
import vacancyres.MenuItemIds
import vacancyres.MenuItemTitles
import ru.hh.shared.core.model.op.OperationType
import ru.hh.shared.core.ui.design_system.utils.getTintedDrawable
import ru.hh.shared.core.ui.design_system.utils.tintWithAttr
import ru.hh.shared.core.utils.android.getDrawableCompat
import toolbarstate.ToolbarMenuVisibilityState

@StabilityInferred(parameters = 0)
internal class VacancyToolbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.toolbarStyle
) : MaterialToolbar(context, attrs, defStyleAttr), ColoredDrawablesProvider {

    /**
     * Holds the back icon and each menu icon that uses the default tint. Icons with their own tint
     * attribute are never added.
     */
    override val coloredDrawables: MutableList<Drawable> = mutableListOf()

    /**
     * An item's index in this list becomes its menu order, and onMenuItemSelected matches clicks
     * against these ids. The remove-favorite and unsubscribe entries carry the checked tint and
     * start checked.
     */
    private val menuItems = listOf(
        ToolbarItem(
            MenuItemIds.addToFavorite,
            ResourceIds.icFavorite,
            MenuItemTitles.addToFavorite,
            ToolbarAction.Favorite(OperationType.ADD)
        ),
        ToolbarItem(
            MenuItemIds.removeFromFavorite,
            ResourceIds.icFavorite,
            MenuItemTitles.removeFromFavorite,
            ToolbarAction.Favorite(OperationType.REMOVE),
            ThemeAttrs.checkedIconTint,
            true
        ),
        ToolbarItem(
            MenuItemIds.share,
            ResourceIds.icShare,
            MenuItemTitles.share,
            ToolbarAction.Share
        ),
        ToolbarItem(
            MenuItemIds.subscribe,
            ResourceIds.icSubscribe,
            MenuItemTitles.subscribe,
            ToolbarAction.Subscription(OperationType.ADD)
        ),
        ToolbarItem(
            MenuItemIds.unsubscribe,
            ResourceIds.icUnsubscribe,
            MenuItemTitles.unsubscribe,
            ToolbarAction.Subscription(OperationType.REMOVE),
            ThemeAttrs.checkedIconTint,
            true
        )
    )

    /**
     * Stays null until a listener is set. Until then, or after null is passed, dispatchAction
     * drops every action.
     */
    private var actionListener: ((ToolbarAction) -> Unit)? = null

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Navigation is set up before the menu, so the back icon is the first drawable in
        // coloredDrawables.
        setupNavigation()
        setupMenuItems()
    }

    fun setVacancyToolbarListener(listener: ((ToolbarAction) -> Unit)?) {
        actionListener = listener
    }

    fun setMenuVisibility(toolbarMenuVisibilityState: ToolbarMenuVisibilityState) {
        setItemVisible(MenuItemIds.addToFavorite, toolbarMenuVisibilityState.isAddToFavoriteVisible)
        setItemVisible(MenuItemIds.removeFromFavorite, toolbarMenuVisibilityState.isRemoveFromFavoriteVisible)
        setItemVisible(MenuItemIds.share, toolbarMenuVisibilityState.isShareVisible)
        setItemVisible(MenuItemIds.subscribe, toolbarMenuVisibilityState.isSubscribeVisible)
        setItemVisible(MenuItemIds.unsubscribe, toolbarMenuVisibilityState.isUnsubscribeVisible)
    }

    private fun setItemVisible(itemId: Int, isVisible: Boolean) {
        // If an id is not in the menu, findItem gives null and the call does nothing. So before
        // setupMenuItems runs, this has no effect.
        menu?.findItem(itemId)?.isVisible = isVisible
    }

    private fun dispatchAction(action: ToolbarAction) {
        actionListener?.invoke(action)
    }

    private fun setupMenuItems() {
        menuItems.forEachIndexed { index, toolbarItem ->
            val menuItem = menu.add(Menu.NONE, toolbarItem.id, index, toolbarItem.title)
            // When an item has no tint of its own, the default tint is used. For example, share
            // gets ThemeAttrs.iconTint and is added to coloredDrawables. removeFromFavorite keeps
            // checkedIconTint and is not added.
            val iconTint = toolbarItem.iconTint ?: ThemeAttrs.iconTint
            val iconDrawable = context.getDrawableCompat(toolbarItem.icon)
            menuItem.icon = iconDrawable.tintWithAttr(iconTint, context).also {
                if (toolbarItem.iconTint == null) coloredDrawables.add(it)
            }
            menuItem.isChecked = toolbarItem.isChecked
            // Every item starts hidden. The setMenuVisibility call below then applies the initial
            // visibility state.
            menuItem.isVisible = false
            menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        }
        setOnMenuItemClickListener(::onMenuItemSelected)
        setMenuVisibility(ToolbarMenuVisibilityState.initial())
    }

    private fun setupNavigation() {
        val navigationIcon = getTintedDrawable(
            context,
            ResourceIds.icBack,
            ThemeAttrs.iconTint
        )
        setNavigationIcon(navigationIcon)
        setNavigationOnClickListener(::onNavigationClick)
        // The back icon is tinted with the default icon tint, so it is tracked alongside the
        // default-tinted menu icons.
        coloredDrawables.add(navigationIcon)
    }

    private fun onNavigationClick(view: View) = dispatchAction(ToolbarAction.Back)

    private fun onMenuItemSelected(item: MenuItem): Boolean {
        // An unknown id returns false, so the click is not reported as handled. A known id
        // dispatches its action and returns true.
        val toolbarItem = menuItems.firstOrNull { it.id == item.itemId } ?: return false
        dispatchAction(toolbarItem.action)
        return true
    }

    /**
     * Describes one menu item: resource ids for id, icon and title, the action sent on click, an
     * optional tint attribute that overrides the default, and the initial checked flag.
     */
    private class ToolbarItem(
        @IdRes val id: Int,
        @DrawableRes val icon: Int,
        @StringRes val title: Int,
        val action: ToolbarAction,
        @AttrRes val iconTint: Int? = null,
        val isChecked: Boolean = false
    )
}
