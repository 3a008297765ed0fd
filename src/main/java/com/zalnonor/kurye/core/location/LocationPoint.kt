package com.zalnonor.kurye.core.location

import java.util.UUID
import kotlinx.serialization.Serializable

/** One recorded fix waiting in location-queue.json; the id tells which points an upload took. */
@Serializable
data class LocationPoint(
    val lat: Double,
    val lng: Double,
    val accuracy: Double,
    val speed: Double?,
    val heading: Int?,
    val batteryPercent: Int?,
    val timestamp: Long,
    @JvmField val id: String = UUID.randomUUID().toString(),
)
