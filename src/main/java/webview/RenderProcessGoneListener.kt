package webview

/**
 * Told when the renderer of a web view it hosts is gone; [didCrash] is false when the system
 * killed it to free memory.
 */
interface RenderProcessGoneListener {
    fun onRenderProcessGone(didCrash: Boolean)
}
