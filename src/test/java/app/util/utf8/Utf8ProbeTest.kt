/*
 * Checks Buffer.isProbablyUtf8. Readable text with whitespace and Cyrillic passes, and so does the
 * empty buffer. Control bytes and a truncated multi-byte character fail.
 */
package app.util.utf8

import okio.Buffer
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class Utf8ProbeTest {

    @Test
    fun `text with tabs, newlines and Cyrillic is text, control bytes are not`() {
        assertTrue(Buffer().writeUtf8("{\"name\":\t\"Привет\"}\n").isProbablyUtf8())
        assertTrue(Buffer().isProbablyUtf8())
        assertFalse(Buffer().write(byteArrayOf(0x00, 0x01, 0x02, 0x03)).isProbablyUtf8())
    }

    @Test
    fun `a character cut off at the end counts as not text`() {
        // 0xD0 opens a two-byte UTF-8 sequence that never gets its second byte.
        val cut = Buffer().writeUtf8("ab").write(byteArrayOf(0xD0.toByte()))
        assertFalse(cut.isProbablyUtf8())
    }
}
