package ru.hh.applicant.core.ui.base

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * A snackbar with [message] over [view]; null when there is no view to show it on. The caller shows it.
 */
fun snack(view: View?, message: String, duration: Int): Snackbar? =
    view?.let { Snackbar.make(it, message, duration) }
