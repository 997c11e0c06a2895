// Stand-in for the server's web socket, which can't be had: a small WebSocket server (RFC 6455, text frames only)
// on 127.0.0.1 beside [ApplicantServer]. Each socket opened gets every event the store's chats raise, as JSON.
package server

import java.io.DataInputStream
import java.io.OutputStream
import java.net.InetAddress
import java.net.ServerSocket
import java.net.Socket
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.concurrent.thread

/**
 * Accepts loopback connections on a free port once start runs, giving each one its own daemon
 * thread that answers the WebSocket handshake and only then adds the socket to the shared open
 * list. push sends one text frame to every listed socket, locking on that socket so its reader
 * thread's pong or close reply cannot interleave, and drops any socket whose write fails. Each
 * reader answers pings, echoes a close's status code, then drops its socket.
 */
class ChatSocketServer : AutoCloseable {

    private val server = ServerSocket(0, 0, InetAddress.getLoopbackAddress())
    private val open = CopyOnWriteArrayList<Socket>()

    /** The socket's address, for the app to open. */
    val url: String
        get() = "ws://127.0.0.1:${server.localPort}/"

    fun start(): ChatSocketServer = apply {
        thread(isDaemon = true, name = "chat-socket") {
            while (!server.isClosed) {
                val socket = runCatching { server.accept() }.getOrNull() ?: break
                thread(isDaemon = true) { serve(socket) }
            }
        }
    }

    /** How many sockets are open now. */
    val openCount: Int
        get() = open.size

    /** Sends the text [event] to every socket open. */
    fun push(event: String) {
        val payload = event.toByteArray()
        open.forEach { socket ->
            runCatching { synchronized(socket) { writeFrame(socket.getOutputStream(), OPCODE_TEXT, payload) } }
                .onFailure { drop(socket) }
        }
    }

    override fun close() {
        server.close()
        open.forEach(::drop)
    }

    /** Answers the opening handshake, then reads the client's frames until it closes (its texts are ignored). */
    private fun serve(socket: Socket) {
        val input = DataInputStream(socket.getInputStream())
        val headers = generateSequence { readLine(input) }.takeWhile { it.isNotEmpty() }.toList()
        val key = headers.firstNotNullOfOrNull { line ->
            line.split(':', limit = 2).takeIf { it.size == 2 && it[0].trim().equals("Sec-WebSocket-Key", ignoreCase = true) }?.get(1)?.trim()
        } ?: return drop(socket)
        val accept = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-1").digest((key + GUID).toByteArray()))
        socket.getOutputStream().write(
            "HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\nSec-WebSocket-Accept: $accept\r\n\r\n".toByteArray()
        )
        open.add(socket)
        runCatching {
            while (true) {
                val opcode = input.readUnsignedByte() and 0x0F
                val second = input.readUnsignedByte()
                val length = when (val short = second and 0x7F) {
                    126 -> input.readUnsignedShort().toLong()
                    127 -> input.readLong()
                    else -> short.toLong()
                }
                val mask = ByteArray(4).also { if (second and 0x80 != 0) input.readFully(it) }
                val payload = ByteArray(length.toInt()).also(input::readFully)
                payload.indices.forEach { payload[it] = (payload[it].toInt() xor mask[it % 4].toInt()).toByte() }
                when (opcode) {
                    OPCODE_CLOSE -> {
                        synchronized(socket) { writeFrame(socket.getOutputStream(), OPCODE_CLOSE, payload.take(2).toByteArray()) }
                        break
                    }
                    OPCODE_PING -> synchronized(socket) { writeFrame(socket.getOutputStream(), OPCODE_PONG, payload) }
                }
            }
        }
        drop(socket)
    }

    private fun drop(socket: Socket) {
        open.remove(socket)
        runCatching { socket.close() }
    }

    private fun readLine(input: DataInputStream): String? {
        val line = StringBuilder()
        while (true) {
            val byte = input.read()
            if (byte < 0) return null
            if (byte == '\n'.code) return line.toString().trimEnd('\r')
            line.append(byte.toChar())
        }
    }

    /** A whole unmasked frame, as a server sends them. */
    private fun writeFrame(out: OutputStream, opcode: Int, payload: ByteArray) {
        out.write(0x80 or opcode)
        when {
            payload.size < 126 -> out.write(payload.size)
            payload.size < 65536 -> {
                out.write(126)
                out.write(payload.size shr 8)
                out.write(payload.size and 0xFF)
            }
            else -> {
                out.write(127)
                (7 downTo 0).forEach { out.write(((payload.size.toLong() shr (8 * it)) and 0xFF).toInt()) }
            }
        }
        out.write(payload)
        out.flush()
    }

    private companion object {
        const val GUID = "258EAFA5-E914-47DA-95CA-C5AB0DC85B11"
        const val OPCODE_TEXT = 0x1
        const val OPCODE_CLOSE = 0x8
        const val OPCODE_PING = 0x9
        const val OPCODE_PONG = 0xA
    }
}
