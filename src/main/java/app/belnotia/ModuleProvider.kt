/*
 * Exposes two Toothpick modules, main and secondary, as read-only properties.
 */
package app.belnotia

import toothpick.config.Module

interface ModuleProvider {
    val mainModule: Module
    val secondaryModule: Module
}
