/*
 * Carries the package name, version name and optional build UUID that TracerConfig resolves.
 */
package tracer.config

class TracerLibraryInfo(val packageName: String, val versionName: String, val buildUuid: String?)
