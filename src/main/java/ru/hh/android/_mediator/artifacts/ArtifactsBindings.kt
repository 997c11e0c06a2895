package ru.hh.android._mediator.artifacts

import toothpick.config.Module

/**
 * Registers nothing: no class asks the app scope for the artifacts' navigator (ArtifactsNavigator),
 * and the artifacts feature it would serve is not in the build.
 */
fun Module.bindArtifactsDeps() {
}
