package app.login

import app.network.client.NetworkCalls
import java.io.File
import kotlinx.serialization.KSerializer
import util.Environments

/**
 * JSON caches in filesDir, one set per environment ("cache-<ENV>-<name>"), so that switching
 * servers never shows another server's data.
 */
object LocalFileStore {
    lateinit var dir: File

    @JvmStatic
    fun file(name: String): File = File(dir, "cache-" + Environments.current().name + "-" + name)

    /** A missing or unreadable file reads as null. */
    @JvmStatic
    fun <T> read(name: String, serializer: KSerializer<T>): T? =
        runCatching { NetworkCalls.json.decodeFromString(serializer, file(name).readText()) }.getOrNull()

    @JvmStatic
    fun <T> write(serializer: KSerializer<T>, value: T, name: String) {
        // A cache that cannot be written is only a lost cache.
        runCatching { file(name).writeText(NetworkCalls.json.encodeToString(serializer, value)) }
    }
}
