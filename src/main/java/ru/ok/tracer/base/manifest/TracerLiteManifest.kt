package ru.ok.tracer.base.manifest

/**
 * Tracer manifest for Lite version of tracer.
 */

@Deprecated("Use ru.ok.tracer.manifest.TracerLiteManifest")
interface TracerLiteManifest : TracerBaseManifest {
}
