package ru.hh.applicant.feature.user_activity.ui

import android.view.View

/**
 * Runs [onClick] on a tap; without one the view takes no taps.
 */
internal fun View.setOnClick(onClick: (() -> Unit)?) {
    if (onClick == null) {
        setOnClickListener(null)
        isClickable = false
    } else {
        setOnClickListener { onClick() }
    }
}
