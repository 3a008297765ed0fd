package com.zalnonor.kurye.core.location

import app.network.client.NetworkCalls
import java.io.File
import kotlinx.serialization.builtins.ListSerializer

/**
 * The location queue in [file]: read once, kept in memory, written whole after each change (as
 * PendingActionStore does). Callers lock on the buffer.
 */
class LocationBuffer(val file: File) {
    val points: MutableList<LocationPoint> = runCatching {
        NetworkCalls.json.decodeFromString(ListSerializer(LocationPoint.serializer()), file.readText()).toMutableList()
    }.getOrElse { ArrayList() }

    /** Drops the oldest points beyond [MAX_POINTS], so a long time offline cannot grow it without end. */
    fun trim() {
        if (points.size > MAX_POINTS) points.subList(0, points.size - MAX_POINTS).clear()
    }

    fun save() {
        runCatching {
            val tmp = File(file.parentFile, file.name + ".tmp")
            tmp.writeText(NetworkCalls.json.encodeToString(ListSerializer(LocationPoint.serializer()), points))
            tmp.renameTo(file)
        }
    }

    private companion object {
        const val MAX_POINTS = 1000
    }
}
