/*
 * Guesses whether a buffer holds UTF-8 text by decoding at most 16 code points from its first 64
 * bytes.
 */
package app.util.utf8

import java.io.EOFException
import okio.Buffer

fun Buffer.isProbablyUtf8(): Boolean {
	return try {
		val prefix = Buffer()
		val scratchLimit = size.coerceAtMost(64L)
		// Copying into a scratch buffer leaves the receiver's contents and read position
		// unchanged.
		copyTo(prefix, 0, scratchLimit)
		var i = 0
		while (i < 16 && !prefix.exhausted()) {
			val codePoint = prefix.readUtf8CodePoint()
			if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
				return false
			}
			i++
		}
		true
	} catch (e: EOFException) {
		false
	}
}
