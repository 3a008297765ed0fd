package com.zalnonor.kurye.core.location

import java.util.UUID
import kotlinx.serialization.Serializable

/** One recorded fix waiting in location-queue.json; id tells the uploaded points apart. */
@Serializable
data class LocationPoint(
    val lat: Double,
    val lng: Double,
    val accuracy: Double,
    val speed: Double?,
    val heading: Int?,
    val batteryPercent: Int?,
    val timestamp: Long,
    val id: String = UUID.randomUUID().toString(),
)
