package scrolling

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.widget.ScrollView
import keyboard.hideKeyboard

/**
 * A form's scroll: dragging its content hides the keyboard, so that the fields under it show.
 */
@SuppressLint("ClickableViewAccessibility")
fun ScrollView.setUpScrollBehavior() {
    setOnTouchListener { view, event ->
        if (event.actionMasked == MotionEvent.ACTION_MOVE) view.hideKeyboard()
        false
    }
}
