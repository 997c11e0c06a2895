package compression

import java.io.Closeable
import java.io.IOException
import java.util.zip.Inflater
import okio.Buffer
import okio.InflaterSource

/**
 * An inflater which decompresses each message, using any previous messages to seed the compression
 * dictionary unless context takeover is disabled.
 */
class MessageInflater(
    private val noContextTakeover: Boolean
) : Closeable {
    private val compressedMessage = Buffer()
    private val inflater = Inflater(true)
    private val inflaterSource = InflaterSource(compressedMessage, inflater)

    /**
     * Inflates [readBuffer] in-place.
     */
    @Throws(IOException::class)
    fun inflate(readBuffer: Buffer) {
        // Leftover bytes from an earlier failed call would corrupt this message, so it must start
        // empty.
        require(compressedMessage.size == 0L)
        if (noContextTakeover) {
            inflater.reset()
        }

        // Move the compressed bytes over and append the 65535 trailer before inflating.
        compressedMessage.writeAll(readBuffer)
        compressedMessage.writeInt(65535)

        // bytesRead counts across all messages, so the target adds this message's size to the
        // running total.
        val bytesRemaining = inflater.bytesRead + compressedMessage.size
        do {
            // Keep reading until every input byte, trailer included, is consumed or the deflate
            // stream ends, even when a read yields no output.
            inflaterSource.readOrInflate(readBuffer, Long.MAX_VALUE)
        } while (inflater.bytesRead < bytesRemaining && !inflater.finished())
    }

    @Throws(IOException::class)
    override fun close() {
        inflaterSource.close()
    }
}
