/*
 * Maps a string id to an integer index.
 */
package vacancy.api

interface IndexResolver {

    fun resolveIndex(id: String): Int
}
