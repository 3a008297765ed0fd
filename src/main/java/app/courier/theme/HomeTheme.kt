package app.courier.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.courier2.localPalette
import com.zalnonor.kurye.domain.DeliveryStatus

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
