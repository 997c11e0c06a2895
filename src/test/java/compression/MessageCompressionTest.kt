/*
 * Checks that MessageDeflater and MessageInflater round-trip text through one okio Buffer,
 * compressing and inflating it in place. With context kept across messages, a repeat of an earlier
 * message compresses smaller. Without it, each message compresses the same way on its own.
 */
package compression

import okio.Buffer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MessageCompressionTest {

    /**
     * The size is read between the two calls, after deflate has replaced the text in the buffer.
     */
    private fun roundTrip(deflater: MessageDeflater, inflater: MessageInflater, text: String): Pair<Long, String> {
        val buffer = Buffer().writeUtf8(text)
        deflater.deflate(buffer)
        val compressedSize = buffer.size
        inflater.inflate(buffer)
        return compressedSize to buffer.readUtf8()
    }

    @Test
    fun `messages come back whole, and a repeated one shrinks when the context is kept`() {
        val text = "Hello, hello, hello! ".repeat(20)
        // Both sides keep their state, so the second message can refer back to the first.
        val deflater = MessageDeflater(noContextTakeover = false)
        val inflater = MessageInflater(noContextTakeover = false)
        val (firstSize, first) = roundTrip(deflater, inflater, text)
        val (secondSize, second) = roundTrip(deflater, inflater, text)
        assertEquals(text, first)
        assertEquals(text, second)
        assertTrue("$secondSize < $firstSize", secondSize < firstSize)
    }

    @Test
    fun `without context takeover each message is compressed on its own`() {
        val text = "{\"type\":\"message\",\"text\":\"abc\"}"
        val deflater = MessageDeflater(noContextTakeover = true)
        val inflater = MessageInflater(noContextTakeover = true)
        val (firstSize, first) = roundTrip(deflater, inflater, text)
        val (secondSize, second) = roundTrip(deflater, inflater, text)
        assertEquals(text, first)
        assertEquals(text, second)
        // Equal sizes show that no state carried over from the first message.
        assertEquals(firstSize, secondSize)
    }

    @Test
    fun `an empty message round-trips`() {
        val (_, text) = roundTrip(MessageDeflater(false), MessageInflater(false), "")
        assertEquals("", text)
    }
}
