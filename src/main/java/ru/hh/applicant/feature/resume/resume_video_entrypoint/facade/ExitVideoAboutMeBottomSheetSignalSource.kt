/*
 * Payload-free signal source, built through constructor injection, whose emissions
 * ResumeVideoEntrypointApi.observeExitAboutMe passes on to callers as Unit events.
 */
package ru.hh.applicant.feature.resume.resume_video_entrypoint.facade

import androidx.compose.runtime.internal.StabilityInferred
import signal.SignalSource
import toothpick.InjectConstructor

@InjectConstructor
@StabilityInferred(parameters = 1)
class ExitVideoAboutMeBottomSheetSignalSource : SignalSource<Unit>()
