package api

/**
 * Common info about a tracer. A tracer implements this interface and registers the implementation via
 * java.util.ServiceLoader; ru.ok.tracer.base.manifest.getManifests collects them.
 */
interface BaseTracerManifest {

    /** Name of the tracer; may be null. */
    val tracerName: String?

    /** Version of the tracer library, in any suitable format. */
    val version: String

    /** Application id of the library; used to find its manifest. */
    val libraryPackageName: String

    /** Type of build. */
    val buildType: String
}
