package actions

/**
 * A piece of work posted to run later, kept so that it can be taken back before it runs.
 */
class DelayedAction(private val action: () -> Unit) : Runnable {
    override fun run() = action()
}
