package ru.hh.applicant.feature.artifacts.presentation.viewer

import java.io.Serializable

/**
 * What the viewer of a resume picture opens with.
 */
interface ArtifactViewerParams : Serializable
