package ru.hh.android._mediator.artifacts

import toothpick.config.Module

/**
 * The resume pictures' results go through one publisher, which the resume mediators share.
 */
fun Module.bindArtifactsDeps() {
    bind(ArtifactResultPublisher::class.java).singleton()
}
