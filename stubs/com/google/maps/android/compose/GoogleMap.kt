// Stand-in for maps-compose (com.google.maps.android:maps-compose, not served): GoogleMap, Marker and their
// camera and marker state. The real GoogleMap hosts Google's MapView; this one is a plain box that places each
// marker where the camera (Web Mercator, play-services-maps' CameraPosition) puts it, with its title.
package com.google.maps.android.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.dp
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sin

class CameraPositionState(position: CameraPosition = CameraPosition(LatLng(0.0, 0.0), 0f, 0f, 0f)) {
    var position: CameraPosition by mutableStateOf(position)

    companion object {
        val Saver: Saver<CameraPositionState, CameraPosition> = Saver(
            save = { it.position },
            restore = { CameraPositionState(it) },
        )
    }
}

@Composable
fun rememberCameraPositionState(init: CameraPositionState.() -> Unit): CameraPositionState =
    rememberSaveable(saver = CameraPositionState.Saver) { CameraPositionState().apply(init) }

class MarkerState(position: LatLng) {
    var position: LatLng by mutableStateOf(position)

    companion object {
        val Saver: Saver<MarkerState, LatLng> = Saver(
            save = { it.position },
            restore = { MarkerState(it) },
        )
    }
}

@Composable
fun rememberMarkerState(position: LatLng): MarkerState =
    rememberSaveable(saver = MarkerState.Saver) { MarkerState(position) }

/** The box fills what its modifier gives it; the camera target is its centre. */
@Composable
fun GoogleMap(
    modifier: Modifier,
    cameraPositionState: CameraPositionState,
    contentDescription: String?,
    content: @Composable () -> Unit,
) {
    val described = if (contentDescription != null) {
        Modifier.semantics { this.contentDescription = contentDescription }
    } else {
        Modifier
    }
    Layout(
        content = content,
        modifier = modifier.then(described).clipToBounds().background(Color(0xFFE5E3DF)),
    ) { measurables, constraints ->
        val width = if (constraints.hasBoundedWidth) constraints.maxWidth else constraints.minWidth
        val height = if (constraints.hasBoundedHeight) constraints.maxHeight else constraints.minHeight
        val camera = cameraPositionState.position
        // World width in pixels at this zoom: 256 dp at zoom 0, doubling with each step.
        val worldPx = 256.dp.toPx() * 2.0.pow(camera.zoom.toDouble())
        val placeables = measurables.mapNotNull { measurable ->
            val at = measurable.layoutId as? LatLng ?: return@mapNotNull null
            measurable.measure(Constraints()) to at
        }
        layout(width, height) {
            for ((placeable, at) in placeables) {
                val x = width / 2.0 + (worldX(at) - worldX(camera.target)) * worldPx
                val y = height / 2.0 + (worldY(at) - worldY(camera.target)) * worldPx
                // The marker's foot (bottom centre) stands on its position.
                placeable.place((x - placeable.width / 2.0).roundToInt(), (y - placeable.height).roundToInt())
            }
        }
    }
}

/** A pin with its title above it, at the state's position on the enclosing GoogleMap. */
@Composable
fun Marker(state: MarkerState, title: String?) {
    Column(Modifier.layoutId(state.position), horizontalAlignment = Alignment.CenterHorizontally) {
        if (title != null) BasicText(title)
        Box(Modifier.size(12.dp).background(Color(0xFFE8651A), CircleShape))
    }
}

// Web Mercator, as a fraction of the world's width from the antimeridian and from the north edge.
private fun worldX(at: LatLng): Double = (at.longitude + 180.0) / 360.0

private fun worldY(at: LatLng): Double {
    val s = sin(at.latitude * PI / 180.0).coerceIn(-0.9999, 0.9999)
    return 0.5 - ln((1 + s) / (1 - s)) / (4 * PI)
}
