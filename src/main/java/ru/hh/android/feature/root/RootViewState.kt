package ru.hh.android.feature.root

/**
 * What the root view model hands its Activity once: progress, a snack message, a recreation after
 * the theme changed, the end of the start, a failed logout.
 */
sealed class RootViewState {

    data class Loading(val message: String) : RootViewState()

    data class ShowSnack(val message: String) : RootViewState()

    object RecreateActivity : RootViewState()

    object InitCompleted : RootViewState()

    object LogOutFailed : RootViewState()
}
