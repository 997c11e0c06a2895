/*
 * Supplies the app package name to the force-update feature's facade.
 */
package ru.hh.shared.feature.dialog.force_update.facade

interface ForceUpdateDependencies {

    val packageName: String
}
