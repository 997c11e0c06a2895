package plugin

/**
 * A fragment that plugins can be added to.
 */
interface FragmentRef {
    fun addPlugin(plugin: FragmentPlugin)

    /**
     * Adds a plugin that gets each lifecycle call before the others.
     */
    fun addPluginToTop(plugin: FragmentPlugin)
}
