package ru.hh.shared.core.ui.framework.fragment

import androidx.annotation.AnimRes

/**
 * How a fragment transaction animates the fragment that comes in and the one that goes out.
 */
enum class ChangeAnimation(@AnimRes val enter: Int, @AnimRes val exit: Int) {
    SLIDE(android.R.anim.slide_in_left, android.R.anim.slide_out_right)
}
