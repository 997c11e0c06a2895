package ru.hh.android._mediator.video_resume

import toothpick.config.Module

/**
 * Registers the resume video entry point's mediator for ResumeVideoEntrypointDeps once one is in the build; none is yet,
 * so nothing is bound.
 */
fun Module.bindVideoResumeDeps() {
}
