package compression

import java.io.Closeable
import java.io.IOException
import java.util.zip.Deflater
import okio.Buffer
import okio.ByteString
import okio.ByteString.Companion.decodeHex
import okio.DeflaterSink

/**
 * A deflater which compresses a sequence of messages. This deflater outputs each message in a
 * single DEFLATE block, using a sync flush.
 */
class MessageDeflater(
    private val noContextTakeover: Boolean
) : Closeable {
    private val deflatedBytes = Buffer()
    private val deflater = Deflater(/* level = */ -1, /* nowrap = */ true)
    private val deflaterSink = DeflaterSink(deflatedBytes, deflater)

    /**
     * Deflates [writeBuffer] in place as a single DEFLATE block with a trailing sync flush. If this
     * message deflater was configured to not take over context, the deflater is reset first.
     */
    @Throws(IOException::class)
    fun deflate(writeBuffer: Buffer) {
        // Leftover output from an earlier failed call would be prepended to this message, so the
        // buffer must start empty.
        require(deflatedBytes.size == 0L)
        if (noContextTakeover) {
            // Without a reset, each message is compressed against earlier ones, and the peer must
            // keep matching state.
            deflater.reset()
        }

        deflaterSink.write(writeBuffer, writeBuffer.size)
        deflaterSink.flush()

        if (deflatedBytes.endsWith(EMPTY_DEFLATE_BLOCK)) {
            // Strip the last 4 bytes.
            val newSize = deflatedBytes.size - 4
            deflatedBytes.readAndWriteUnsafe().use { cursor ->
                cursor.resizeBuffer(newSize)
            }
        } else {
            // Otherwise append a 0.
            deflatedBytes.writeByte(0)
        }

        // Writing out drains deflatedBytes, leaving it empty for the next call's check.
        writeBuffer.write(deflatedBytes, deflatedBytes.size)
    }

    private fun Buffer.endsWith(suffix: ByteString): Boolean {
        // For a buffer shorter than the suffix the offset is negative and this yields false.
        return rangeEquals(this.size - suffix.size, suffix)
    }

    @Throws(IOException::class)
    override fun close() {
        deflaterSink.close()
    }

    private companion object {
        /** The sync flush's trailer: an empty stored block. */
        val EMPTY_DEFLATE_BLOCK = "000000ffff".decodeHex()
    }
}
