/*
 * Declares an empty Toothpick module that adds no bindings of its own.
 */
package app.featuremodules

import toothpick.config.Module

class FeatureModule : Module()
