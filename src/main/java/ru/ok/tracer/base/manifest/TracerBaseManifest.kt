package ru.ok.tracer.base.manifest

/**
 * Common info about tracer. Every tracer must implement this interface and register implementation via java.util.ServiceLoader
 *
 */

@Deprecated("Use ru.ok.tracer.manifest.BaseTracerManifest")
interface TracerBaseManifest {

    /**
     * Name of tracer.
     * Could be null
     */
    val tracerName: String?

    /**
     * Version of tracer library in any suitable format
     */
    val version: String

    /**
     * Application id of library. Used to retrieve library manifest
     */
    val libraryPackageName: String

    /**
     * Type of build.
     */
    val buildType: String

}
