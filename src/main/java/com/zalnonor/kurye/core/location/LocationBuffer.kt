package com.zalnonor.kurye.core.location

import app.network.client.NetworkCalls
import java.io.File
import kotlinx.serialization.builtins.ListSerializer

/**
 * The fixes not yet uploaded, kept in [file] like the action queue: a missing or unreadable file
 * starts empty, and saving writes a ".tmp" beside it, then renames. Callers lock on the buffer
 * while they change [points].
 */
class LocationBuffer(private val file: File) {
    private val serializer = ListSerializer(LocationPoint.serializer())

    val points: MutableList<LocationPoint> =
        runCatching { NetworkCalls.json.decodeFromString(serializer, file.readText()).toMutableList() }
            .getOrElse { mutableListOf() }

    /** Drops the oldest points (the list is in timestamp order) beyond [MAX_POINTS]. */
    fun trim() {
        if (points.size > MAX_POINTS) points.subList(0, points.size - MAX_POINTS).clear()
    }

    fun save() {
        runCatching {
            val tmp = File(file.parentFile, file.name + ".tmp")
            tmp.writeText(NetworkCalls.json.encodeToString(serializer, points))
            tmp.renameTo(file)
        }
    }

    private companion object {
        // About eight hours of fixes at the default 30 s interval.
        const val MAX_POINTS = 1000
    }
}
