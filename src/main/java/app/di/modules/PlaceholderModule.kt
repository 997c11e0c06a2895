/*
 * Declares an empty Toothpick module that installs no bindings.
 */
package app.di.modules

import toothpick.config.Module

class PlaceholderModule : Module() {
}
