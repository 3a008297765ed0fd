/*
 * Builds the Compose parts of a delivery's screens: a step sheet with its own confirm button,
 * payment-method chips, titled sections for pickup, payment and order, the list card, a details
 * dialog, a map and call buttons. DeliveryDetailsScreen is the entry point. It takes the delivery
 * from the repository's active or finished list, or fetches it once by id, and passes it to
 * DeliveryDetails together with a shared step state. When that state holds ActionKind.FAILED, the
 * screen shows NotDeliveredDialog in place of the details and queues the FAILED action from it.
 */
@file:JvmName("DeliveryComposables")

package app.courier.flow

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.courier.actions.MultiActionRunner
import app.courier.actions.ResetStateAction
import app.courier.session.ActionKind
import app.courier.session.AppServices
import app.courier.session.Rejected
import app.courier2.Spacing
import app.courier2.TextStyles
import app.courier2.localPalette
import app.login.AppDialog
import app.login.ErrorMessages
import app.login.ListDivider
import app.login.PrimaryButton
import app.login.SecondaryTextButton
import app.login.StatRow
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import com.google.maps.android.compose.GoogleMap
import com.google.maps.android.compose.Marker
import com.google.maps.android.compose.rememberCameraPositionState
import com.google.maps.android.compose.rememberMarkerState
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.data.PendingAction
import com.zalnonor.kurye.domain.Delivery
import com.zalnonor.kurye.domain.DeliveryStatus
import com.zalnonor.kurye.domain.PaymentMethod

// The delivery pieces the sheets and their restart lambdas (ActionButtonContent, MapContent,
// TextRowContent, DeliveryActionContent) call. Java reaches them as DeliveryComposables.X.

/**
 * Teslimat adımlarının penceresi: içerik, onay düğmesi ve "Vazgeç". Onay, [enabled] değilken
 * kapalıdır; yüklenirken pencere kapatılamaz.
 */
@Composable
fun ActionSheet(
    title: String,
    confirmLabel: String,
    loading: Boolean,
    enabled: Boolean,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
    sheetContent: @Composable ColumnScope.() -> Unit,
) {
    // AppDialog's own confirm button cannot be switched off, so the sheet draws it after the content.
    AppDialog(title, null, loading, true, {}, onDismiss) {
        // The content comes first, then the sheet's own PrimaryButton, which follows enabled and
        // loading. AppDialog gets a null confirm label and an empty confirm lambda, so this button
        // is the only working confirm.
        sheetContent()
        PrimaryButton(confirmLabel, onConfirm, enabled = enabled, loading = loading)
    }
}

/** Yan yana seçenekler; seçili olan vurgu renginde. */
@Composable
fun ChoiceChips(
    options: List<Pair<PaymentMethod, String>>,
    selected: PaymentMethod?,
    onSelect: (PaymentMethod) -> Unit,
) {
    val colors = localPalette.current
    Row(horizontalArrangement = Arrangement.spacedBy(Spacing.sm.dp)) {
        // A chip is selected when its value equals selected. A null selection therefore highlights
        // no chip, and two options with the same value would both light up.
        for ((value, label) in options) {
            val on = value == selected
            val shape = RoundedCornerShape(20.dp)
            // Selected chips fill and outline with the accent and write in onAccent; the others
            // use surface, border and ink. A tap only reports the value, leaving the selection
            // itself to the caller; Role.RadioButton marks the chips as a choice for accessibility
            // services.
            Box(
                Modifier
                    .heightIn(min = Spacing.rowMinHeight.dp)
                    .background(Color((if (on) colors.accent else colors.surface).toULong()), shape)
                    .border(1.dp, Color((if (on) colors.accent else colors.border).toULong()), shape)
                    .clickable(role = Role.RadioButton) { onSelect(value) }
                    .padding(horizontal = Spacing.lg.dp),
                contentAlignment = Alignment.Center,
            ) {
                Text(label, color = Color((if (on) colors.onAccent else colors.ink).toULong()), style = TextStyles.labelMedium)
            }
        }
    }
}

@Composable
fun SectionTitle(text: String) {
    Text(text, color = Color(localPalette.current.secondary.toULong()), style = TextStyles.labelSmall)
}

/**
 * Puts the title above the content, xs apart, across the full width; every section in this file
 * wraps its rows in it.
 */
@Composable
fun Section(title: String, content: @Composable () -> Unit) {
    Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(Spacing.xs.dp)) {
        SectionTitle(title)
        content()
    }
}

@Composable
fun LabelValueRow(label: String, value: String) {
    StatRow(label, value)
}

@Composable
fun PickupSection(delivery: Delivery) {
    // Without a pickup, the section returns before drawing anything, title included. The address
    // line shows only when the address is neither null nor empty.
    val pickup = delivery.pickup ?: return
    val colors = localPalette.current
    Section("Alış") {
        Text(pickup.name, color = Color(colors.ink.toULong()), style = TextStyles.titleLarge)
        if (!pickup.address.isNullOrEmpty()) {
            Text(pickup.address, color = Color(colors.secondary.toULong()), style = TextStyles.bodySmall)
        }
    }
}

/** Ödeme: online ise tahsilat yok; değilse yöntem ve tahsil edilecek tutar. */
@Composable
fun PaymentSection(delivery: Delivery) {
    // parseType gives the method. ONLINE shows a fixed paid row; any other method shows its own
    // label next to collectAmount() in formatted form.
    val method = delivery.payment.parseType()
    Section("Ödeme") {
        if (method == PaymentMethod.ONLINE) {
            LabelValueRow("Ödeme", "Online ödendi")
        } else {
            LabelValueRow(method.label, delivery.collectAmount().formatted())
        }
    }
}

/** Sipariş satırları: adet, ürün ve tutar; altta genel toplam ve sipariş notu. */
@JvmName("orderDetail")
@Composable
fun OrderDetail(order: Delivery.OrderDetail) {
    val colors = localPalette.current
    // The section title falls back to Sipariş when order.label() is null.
    Section(order.label() ?: "Sipariş") {
        for (item in order.items) {
            // Product and option names are joined with a middle dot, and nulls are dropped:
            // quantity 2, product A and option B give "2× A · B", while a null option gives "2×
            // A". A line without lineTotal shows an empty value.
            val name = listOfNotNull(item.productName, item.optionName).joinToString(" · ")
            LabelValueRow("${item.quantity}× $name", item.lineTotal?.formatted() ?: "")
        }
        // The total row appears only when grandTotal is present, and the note only when it is
        // non-empty.
        order.grandTotal?.let { LabelValueRow("Toplam", it.formatted()) }
        if (!order.note.isNullOrEmpty()) {
            Text(order.note, color = Color(colors.secondary.toULong()), style = TextStyles.bodySmall)
        }
    }
}

/** Listedeki paket: başlık, adres ve durum; kuyrukta bir işlemi varsa "Gönderiliyor". */
@Composable
fun DeliveryCard(delivery: Delivery, status: DeliveryStatus, pending: PendingAction?) {
    val colors = localPalette.current
    Column(Modifier.fillMaxWidth().padding(vertical = Spacing.sm.dp)) {
        // The title falls back to shortNumber(), and a missing drop-off address shows Adres yok.
        // Any pending queue action replaces the status label with Gönderiliyor.
        Text(delivery.displayTitle() ?: delivery.shortNumber(), color = Color(colors.ink.toULong()), style = TextStyles.labelLarge)
        Text(delivery.dropoff?.address ?: "Adres yok", color = Color(colors.secondary.toULong()), style = TextStyles.bodySmall)
        Text(
            if (pending != null) "Gönderiliyor" else status.label,
            color = Color(colors.accent.toULong()),
            style = TextStyles.labelMedium,
        )
    }
}

/**
 * Paketin ayrıntıları: alış, teslim adresi ve müşteri, harita, arama düğmeleri, yol tarifi, ödeme,
 * sipariş ve not. Paket listelerde yoksa sunucudan bir kez istenir.
 */
@Composable
fun DeliveryDetailsScreen(deliveryId: Int, onClose: () -> Unit) {
    // Both lists are collected as state, so a sync that changes either one recomposes this screen.
    val repository = AppServices.requireInstance().deliveryService
    val active by repository.activeDeliveries.collectAsState()
    val finished by repository.finishedDeliveries.collectAsState()
    // Because these are keyed on deliveryId, the fetched copy and the error are dropped when
    // another id is shown.
    var fetched by remember(deliveryId) { mutableStateOf<Delivery?>(null) }
    var error by remember(deliveryId) { mutableStateOf<String?>(null) }
    // Read again whenever a sync changes the lists.
    val delivery = remember(active, finished) { repository.findDelivery(deliveryId) } ?: fetched
    // Runs once per id and fetches only if the lists still lack the delivery at that moment. A
    // failing fetch becomes a display message, and delivery stays null.
    LaunchedEffect(deliveryId) {
        if (repository.findDelivery(deliveryId) == null) {
            try {
                fetched = repository.fetchDelivery(deliveryId)
            } catch (e: Exception) {
                error = ErrorMessages.messageFor(e)
            }
        }
    }
    // "Teslim edilemedi" (ResetStateAction kind 27) opens its sheet in place of the details; FAILED
    // goes through the queue, and a rejection's message stays on the sheet.
    val step = remember(deliveryId) { mutableStateOf<ActionKind?>(null) }
    // The early return keeps the details dialog out of composition while the failure dialog is up.
    // That dialog needs a known delivery, so with delivery null the FAILED step is not shown.
    if (step.value == ActionKind.FAILED && delivery != null) {
        NotDeliveredDialog({ reason ->
            val result = repository.enqueueAction(ActionKind.FAILED, delivery, ActionBody(null, null, reason, null, null, null, null, null))
            // On Rejected, the reason lambda throws with the server's message instead of closing.
            // A sent or queued action closes the whole screen through onClose, and the dialog's
            // second lambda clears step, which brings the details back.
            if (result is Rejected) throw IllegalStateException(result.message)
            onClose()
        }, { step.value = null })
        return
    }
    // Until the delivery is known, the title carries the raw id and only the error banner is
    // drawn.
    AppDialog("Paket · ${delivery?.shortNumber() ?: deliveryId}", null, false, true, {}, onClose, "Kapat") {
        if (delivery == null) {
            ErrorMessages.ErrorBanner(error)
        } else {
            DeliveryDetails(delivery, step)
        }
    }
}

/**
 * Draws, in order: pickup, drop-off address and customer name, map, call buttons, directions, the
 * failure button, a divider, payment, order and note. step is the caller's state, handed on to
 * ResetStateAction by the failure button.
 */
@Composable
private fun DeliveryDetails(delivery: Delivery, step: MutableState<ActionKind?>) {
    val context = LocalContext.current
    val colors = localPalette.current
    PickupSection(delivery)
    Section("Teslim") {
        Text(delivery.dropoff?.address ?: "Adres yok", color = Color(colors.ink.toULong()), style = TextStyles.titleLarge)
        delivery.customer?.name?.takeIf { it.isNotEmpty() }?.let {
            Text(it, color = Color(colors.secondary.toULong()), style = TextStyles.bodySmall)
        }
    }
    val latitude = delivery.dropoff?.latitude
    val longitude = delivery.dropoff?.longitude
    // The map appears only when both drop-off coordinates are known. Its camera starts centred on
    // the drop-off at zoom 15, and because it is remembered, it keeps the courier's panning across
    // recompositions.
    if (latitude != null && longitude != null) {
        val target = LatLng(latitude, longitude)
        val camera = rememberCameraPositionState { position = CameraPosition.fromLatLngZoom(target, 15f) }
        DeliveryMap(delivery, camera, target, Modifier.fillMaxWidth().height(180.dp))
    }
    val status = delivery.parseStatus()
    // A delivery counts as open unless it is DELIVERED, FAILED or CANCELLED. open decides whether
    // the call buttons are enabled and whether Teslim edilemedi appears at all.
    val open = status != DeliveryStatus.DELIVERED && status != DeliveryStatus.FAILED && status != DeliveryStatus.CANCELLED
    val customer = delivery.customer
    // The customer's dial value is preferred over phone, and the branch is passed as a name and
    // phone pair.
    ContactActions(customer?.name, customer?.dial ?: customer?.phone, delivery.pickup?.let { it.name to it.phone }, open)
    SecondaryTextButton("Yol tarifi", { OpenMapsAction(context, delivery, 0).invoke() }, Color(colors.accent.toULong()))
    if (open) SecondaryTextButton("Teslim edilemedi", { ResetStateAction(step, 27).invoke() }, Color(colors.red.toULong()))
    ListDivider(null)
    PaymentSection(delivery)
    delivery.order?.let { OrderDetail(it) }
    if (!delivery.note.isNullOrEmpty()) {
        Section("Not") { Text(delivery.note, color = Color(colors.ink.toULong()), style = TextStyles.labelLarge) }
    }
}

/** Teslim noktası (ve konumu biliniyorsa alış noktası) işaretli harita. */
@Composable
fun DeliveryMap(delivery: Delivery, cameraPositionState: CameraPositionState, location: LatLng, modifier: Modifier) {
    GoogleMap(modifier = modifier, cameraPositionState = cameraPositionState, contentDescription = "Harita") {
        // The drop-off marker sits at location, the same point the camera starts on; a pickup
        // marker is added only when both of its coordinates are known.
        Marker(state = rememberMarkerState(position = location), title = delivery.dropoff?.address ?: "Teslim")
        val pickup = delivery.pickup
        if (pickup?.latitude != null && pickup.longitude != null) {
            Marker(state = rememberMarkerState(position = LatLng(pickup.latitude, pickup.longitude)), title = pickup.name)
        }
    }
}

/**
 * Müşteriyi ve şubeyi arama düğmeleri ([branch]: şubenin adı ve telefonu). Numarası olmayanın
 * satırı çıkmaz; kapanmış pakette düğmeler kapalıdır.
 */
@Composable
fun ContactActions(customerName: String?, customerPhone: String?, branch: Pair<String?, String?>?, enabled: Boolean = true) {
    val context = LocalContext.current
    Column(Modifier.fillMaxWidth()) {
        // MultiActionRunner's dial kind: the number before the first comma, the rest as pauses.
        if (customerPhone != null) {
            // Each row appears only when its number is non-null, and a missing name falls back to
            // Müşteri or Şube.
            ContactRow(customerName ?: "Müşteri", "Müşteriyi ara", enabled) { MultiActionRunner(context, 8, customerPhone).invoke() }
        }
        // A null branch or a null branch phone leaves out the branch row.
        val branchPhone = branch?.second
        if (branchPhone != null) {
            ContactRow(branch.first ?: "Şube", "Şubeyi ara", enabled) { MultiActionRunner(context, 8, branchPhone).invoke() }
        }
    }
}

@Composable
private fun ContactRow(name: String, action: String, enabled: Boolean, onCall: () -> Unit) {
    val colors = localPalette.current
    // The name takes the free width, so the call button sits at the right; enabled is passed
    // through to that button.
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
        Text(name, Modifier.weight(1f), color = Color(colors.ink.toULong()), style = TextStyles.labelLarge)
        SecondaryTextButton(action, onCall, Color(colors.accent.toULong()), enabled = enabled)
    }
}
