package ui.animation

import android.view.View
import android.widget.ImageView
import androidx.annotation.AnimRes
import androidx.annotation.DrawableRes

/**
 * Анимация замены картинки в ImageView
 */
fun ImageView?.setImageWithCrossfade(@DrawableRes drawableId: Int) {
    // A null receiver is accepted, and crossfadeImage then does nothing.
    UiAnimator.crossfadeImage(this, drawableId)
}

/**
 * Позволяет запускать анимацию на виджете, анимация которого описывается в XML-файле.
 */
fun View?.startViewAnimation(@AnimRes animationRes: Int) {
    // Does nothing when the view is null.
    this?.let { UiAnimator.startAnimation(animationRes, it) }
}
