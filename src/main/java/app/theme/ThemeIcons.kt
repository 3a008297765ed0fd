package app.theme

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow

/** Icons the screens name by their use. */
object ThemeIcons {
    @JvmField val startShift = Icons.Filled.PlayArrow
}
