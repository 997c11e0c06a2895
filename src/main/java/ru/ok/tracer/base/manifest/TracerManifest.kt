/*
 * Deprecated marker interface for full tracer manifests.
 */
package ru.ok.tracer.base.manifest

@Deprecated("Use ru.ok.tracer.manifest.TracerManifest")
interface TracerManifest : TracerBaseManifest
