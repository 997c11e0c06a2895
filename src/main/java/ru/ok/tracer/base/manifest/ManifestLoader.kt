/*
 * Gathers every manifest registered with ServiceLoader under the current interface and under the
 * deprecated lite interface into one set, wrapping the lite ones. A lookup then filters that set
 * by library package name and insists on exactly one match.
 */
@file:Suppress("DEPRECATION")

package ru.ok.tracer.base.manifest

import api.BaseTracerManifest
import java.util.NoSuchElementException
import java.util.ServiceLoader

/**
 * Collects manifests registered as [BaseTracerManifest] and deprecated [TracerLiteManifest] ones
 * @see BaseTracerManifest
 */
fun getManifests(): Set<BaseTracerManifest> {
    // Wrapped lite manifests go into the set without being merged with any other entry.
    val manifests = buildSet<BaseTracerManifest> {
        val manifestsByApi = ServiceLoader.load(
            BaseTracerManifest::class.java,
            BaseTracerManifest::class.java.classLoader,
        )
        for (manifest in manifestsByApi) add(manifest)

        val liteManifestsByApi = ServiceLoader.load(
            TracerLiteManifest::class.java,
            TracerLiteManifest::class.java.classLoader,
        )
        for (liteManifest in liteManifestsByApi) {
            add(LiteManifestDelegate(liteManifest))
        }
    }

    return manifests
}

@Throws(NoSuchElementException::class)
fun findManifest(libraryPackageName: String): BaseTracerManifest {
    // Each lookup reloads all providers through ServiceLoader instead of reusing an earlier
    // result.
    val foundManifests = getManifests().filterTo(mutableListOf()) {
        it.libraryPackageName == libraryPackageName
    }
    // For example, no match throws NoSuchElementException, one match is returned, and two or more
    // throw AssertionError.
    val manifest = when (foundManifests.size) {
        0 -> throw NoSuchElementException("No manifest found for $libraryPackageName")
        1 -> foundManifests[0]
        else -> throw AssertionError("Several manifests found for $libraryPackageName")
    }
    return manifest
}
