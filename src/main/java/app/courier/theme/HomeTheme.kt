package app.courier.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.courier2.Palette
import app.courier2.localPalette
import com.zalnonor.kurye.domain.DeliveryStatus

/** The palette's colours as Compose Colors, under the names the home reads them by. */
object CourierPalette {
  val current: HomeColors
    @Composable get() = HomeColors(localPalette.current)
}

class HomeColors(palette: Palette) {
  val background = Color(palette.background.toULong())
  val surface = Color(palette.surface.toULong())
  val border = Color(palette.border.toULong())
  val ink = Color(palette.ink.toULong())
  val secondary = Color(palette.secondary.toULong())
  val muted = Color(palette.tertiary.toULong())
  val accent = Color(palette.accent.toULong())
  val red = Color(palette.red.toULong())
}

/** Corner radii of the home's cards and buttons. */
object Radii {
  val card = 12.dp
  val button = 12.dp
}

/** The colour a delivery's status label is drawn in. */
@Composable
fun deliveryStatusColor(status: DeliveryStatus): Color {
  val palette = localPalette.current
  val color = when (status) {
    DeliveryStatus.ASSIGNED, DeliveryStatus.ACCEPTED -> palette.accent
    DeliveryStatus.PICKED_UP -> palette.teal
    DeliveryStatus.DELIVERED -> palette.green
    DeliveryStatus.FAILED, DeliveryStatus.CANCELLED -> palette.red
    else -> palette.secondary
  }
  return Color(color.toULong())
}
