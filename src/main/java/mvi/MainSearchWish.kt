package mvi

/**
 * What the main search is asked to do.
 */
sealed class MainSearchWish {

    /** The filters were tapped. */
    object Start : MainSearchWish()

    /** The search was changed from outside the main search. */
    object SearchChanged : MainSearchWish()
}
