package touch

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import ru.hh.shared.core.ui.design_system.item_touch_helpers.SwipeToActionCallback

/**
 * A touch helper that runs [onSwiped] with the row's position and the swipe's direction when a row
 * is swiped away.
 */
fun createItemTouchHelper(
    context: Context,
    config: SwipeToActionCallback.Config,
    onSwiped: (position: Int, direction: Int) -> Unit,
): ItemTouchHelper = ItemTouchHelper(SwipeToActionCallback(context, config, onSwiped))
