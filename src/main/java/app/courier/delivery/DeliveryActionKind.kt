package app.courier.delivery

import app.courier.session.ActionKind
import com.zalnonor.kurye.domain.Delivery

/** The next step a delivery card offers: its button label and the action it sends. */
enum class DeliveryActionKind(val label: String, val type: ActionKind) {
    PICK_UP("Aldım", ActionKind.PICKED_UP),
    DELIVER("Teslim ettim", ActionKind.DELIVERED),
}

/** The branch a delivery is picked up from, shown under the address; null when unknown. */
fun deliveryAreaLabel(delivery: Delivery): String? = delivery.pickup?.name
