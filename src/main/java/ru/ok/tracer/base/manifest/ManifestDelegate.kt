package ru.ok.tracer.base.manifest

/**
 * Exposes a deprecated [TracerManifest] as [ru.ok.tracer.base.manifest.TracerManifest]
 * @see TracerManifest
 */
@Suppress("DEPRECATION")
internal class ManifestDelegate(private val delegate: TracerManifest) : ru.ok.tracer.base.manifest.TracerManifest {

    /**
     * Every read goes to the wrapped manifest.
     */
    override val tracerName: String?
        get() = delegate.tracerName

    override val buildType: String
        get() = delegate.buildType

    override val version: String
        get() = delegate.version

    override val libraryPackageName: String
        get() = delegate.libraryPackageName
}
