/*
 * Finds the one LibraryManifest registered with ServiceLoader for a package name.
 */
package ru.ok.tracer.base.manifest

import java.util.NoSuchElementException
import java.util.ServiceLoader
import manifest.LibraryManifest

/**
 * The one [LibraryManifest] registered for [libraryPackageName]; none throws NoSuchElementException, several
 * IllegalStateException.
 */
@Throws(NoSuchElementException::class)
fun findLibraryManifest(libraryPackageName: String): LibraryManifest {
    // Every registered provider is made and checked, including those for other packages, and
    // filter gathers the ones that match into a list.
    val found = ServiceLoader.load(LibraryManifest::class.java, LibraryManifest::class.java.classLoader)
        .filter { it.libraryPackageName == libraryPackageName }
    // The count picks the result: none or more than one is an error.
    return when (found.size) {
        0 -> throw NoSuchElementException("No library manifest found for $libraryPackageName")
        1 -> found[0]
        else -> throw IllegalStateException("Several library manifests found for $libraryPackageName")
    }
}
