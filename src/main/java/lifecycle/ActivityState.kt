package lifecycle

/**
 * A plugin told when its activity comes to the foreground and when it leaves it.
 */
interface ActivityState {
    fun onStart() = Unit

    fun onStop() = Unit
}
