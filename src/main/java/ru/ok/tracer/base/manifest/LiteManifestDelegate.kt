/*
 * Adapts a deprecated lite manifest to the current manifest interface, with every property read
 * forwarded live to the wrapped instance.
 */
package ru.ok.tracer.base.manifest

import api.BaseTracerManifest

/**
 * Exposes a deprecated [TracerLiteManifest] as [BaseTracerManifest]
 * @see TracerBaseManifest
 */
@Suppress("DEPRECATION")
internal class LiteManifestDelegate(private val delegate: TracerLiteManifest) : BaseTracerManifest {

    override val tracerName: String?
        get() = delegate.tracerName

    override val version: String
        get() = delegate.version

    override val libraryPackageName: String
        get() = delegate.libraryPackageName

    override val buildType: String
        get() = delegate.buildType
}
