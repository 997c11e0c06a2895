@file:Suppress("DEPRECATION")

package ru.ok.tracer.base.manifest

import java.util.ServiceLoader

/**
 * Function that looks inside classpath and returns single implementation of TracerManifest. If none is found returns null,
 * if more then one instance is found throws IllegalStateException.
 *
 * @return Instance of found TracerManifest
 */
fun getTracerManifest(): ru.ok.tracer.base.manifest.TracerManifest? {
    // ManifestDelegate has no equals, so a deprecated manifest whose class was already loaded
    // directly is skipped rather than wrapped.
    val manifests = buildSet<ru.ok.tracer.base.manifest.TracerManifest> {
        val manifestsByApi = ServiceLoader.load(
            ru.ok.tracer.base.manifest.TracerManifest::class.java,
            ru.ok.tracer.base.manifest.TracerManifest::class.java.classLoader
        )
        for (manifest in manifestsByApi) add(manifest)

        val deprecatedManifests = ServiceLoader.load(
            TracerManifest::class.java,
            TracerManifest::class.java.classLoader,
        )
        for (deprecatedManifest in deprecatedManifests) {
            if (none { it.javaClass == deprecatedManifest.javaClass }) add(ManifestDelegate(deprecatedManifest))
        }
    }

    // Returns null when nothing is registered. Manifests of two different classes make two entries,
    // which throws.
    val manifest = when (manifests.size) {
        0 -> null
        1 -> manifests.first()
        else -> throw IllegalStateException("More then one TracerManifest found")
    }

    return manifest
}
