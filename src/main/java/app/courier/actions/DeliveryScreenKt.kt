/*
 * Builds the courier's main screen in Jetpack Compose. It shows the courier's active deliveries,
 * followed by claimable pool deliveries when the courier assigns work to themselves, and a menu
 * for shift, history, permissions, sign-out, account deletion and server selection. DeliveryScreen
 * reads all live data from the AppContainer's flows and decides, in a fixed order, what fills the
 * screen: first the server dialog, then any Overlay sheet or permission screen, then delivery
 * details, and otherwise the list. Card buttons open an action form or proof sheet, and the result
 * goes through performAction. submittingId is the shared state that marks one submission in flight
 * and locks every other action button until it finishes.
 */
package app.courier.actions

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.PullToRefreshBox
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.courier.common.AlertMessageDialog
import app.courier.common.BackgroundLocationScreen
import app.courier.common.BatteryOptimizationScreen
import app.courier.common.ConfirmDialog
import app.courier.common.EnvironmentDialog
import app.courier.common.HistoryScreen
import app.courier.common.LocationPermissionScreen
import app.courier.common.MetaDot
import app.courier.common.PrimaryButton
import app.courier.common.StatusBadge
import app.courier.common.TopBar
import app.courier.common.WideButton
import com.zalnonor.kurye.domain.InstantParser
import app.courier.common.prefs
import app.courier.session.ActionResult
import app.courier.core.ActionType
import app.courier.core.AppContainer
import app.courier.core.DeliveryStore
import app.courier.session.SessionManager
import app.courier.core.StartShiftResult
import app.courier.delivery.ActionFormSheet
import app.courier.delivery.ActionSender
import app.courier.delivery.DeliveryActionKind
import app.courier.delivery.DeliveryDetailsScreen
import app.courier.delivery.DeliveryProofSheet
import app.courier.delivery.DeliverySummarySheet
import app.courier.delivery.deliveryAreaLabel
import app.network.client.Environment
import app.courier.env.TapCounter
import com.zalnonor.kurye.domain.DeliveryStatus
import com.zalnonor.kurye.domain.PaymentMethod
import app.courier.model.formatClock
import app.courier.model.formatElapsed
import app.courier.theme.AlertMessage
import app.courier.theme.CourierPalette
import app.courier.theme.Dimens
import app.courier.theme.Radii
import app.courier2.TextStyles
import app.courier.theme.deliveryStatusColor
import app.courier.tracking.TrackingMonitor
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.domain.Courier
import com.zalnonor.kurye.domain.CourierAppSettings
import com.zalnonor.kurye.domain.Delivery
import com.zalnonor.kurye.domain.DeliveryPool
import java.time.Duration
import java.time.Instant
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Draws one active delivery: a clickable summary (address, area, payment, status and time since
 * the status changed) and, for statuses with a next step, one action button. ASSIGNED and ACCEPTED
 * offer PICK_UP, PICKED_UP offers DELIVER, and any other status gets no button. Only the card
 * flagged isPrimary gets the PrimaryButton with a loading spinner; the others use WideButton. The
 * button is disabled while actionsLocked is set or the delivery already has a queued action, so
 * the same step is not sent twice.
 */
@Composable
fun DeliveryCard(
  delivery: Delivery,
  status: DeliveryStatus,
  isPending: Boolean,
  isSubmitting: Boolean,
  isPrimary: Boolean,
  actionsLocked: Boolean,
  now: Instant,
  onClick: () -> Unit,
  onAction: (DeliveryActionKind) -> Unit,
) {
  val palette = CourierPalette.current
  val shape = RoundedCornerShape(Radii.card)
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .clip(shape)
      .background(palette.surface)
      .border(1.dp, palette.border, shape)
      .padding(Dimens.l),
    verticalArrangement = Arrangement.spacedBy(Dimens.m),
  ) {
    // Only this inner column is clickable, so taps on the action button below do not also open the
    // summary.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick),
      verticalArrangement = Arrangement.spacedBy(Dimens.m),
    ) {
      Row(modifier = Modifier.fillMaxWidth()) {
        Column(
          modifier = Modifier.weight(1f),
          verticalArrangement = Arrangement.spacedBy(Dimens.s),
        ) {
          Text(
            text = delivery.dropoff?.address ?: "Adres yok",
            color = palette.ink,
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = TextStyles.titleLarge,
          )
          // Falls back to the delivery's display title when deliveryAreaLabel returns null.
          Text(
            text = deliveryAreaLabel(delivery) ?: delivery.displayTitle(),
            color = palette.secondary,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1,
            style = TextStyles.bodySmall,
          )
        }
        Spacer(modifier = Modifier.width(Dimens.l))
        PaymentInfo(delivery)
      }
      Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        StatusBadge(status)
        Row(verticalAlignment = Alignment.CenterVertically) {
          // A delivery with a queued action shows the sending label in the secondary colour
          // instead of its status label, because its status has not yet changed.
          Text(
            text = if (isPending) "Gönderiliyor" else status.label,
            color = if (isPending) palette.secondary else deliveryStatusColor(status),
            style = TextStyles.labelMedium,
          )
          MetaDot()
          Text(text = delivery.displayTitle(), color = palette.muted, style = TextStyles.meta)
          // When formatElapsed returns null, the elapsed text and its separator are left out
          // entirely.
          val elapsed = formatElapsed(delivery.statusTimestamp(), now)
          if (elapsed != null) {
            var elapsedColor = palette.secondary
            val since = delivery.statusTimestamp()
            if (since != null) {
              // toMinutes truncates. An ACCEPTED delivery 15 minutes 59 seconds old counts as 15
              // and stays in the normal colour; at 16 minutes it turns red. Because now advances
              // only once a minute, the colour can change up to a minute late.
              val minutes = Duration.between(since, now).toMinutes()
              // Waiting too long for pick-up (15 min) or for drop-off (40 min) is shown in red.
              val overdue = when (status) {
                DeliveryStatus.ASSIGNED, DeliveryStatus.ACCEPTED -> minutes > 15L
                DeliveryStatus.PICKED_UP -> minutes > 40L
                else -> false
              }
              if (overdue) {
                elapsedColor = palette.red
              }
            }
            Text(text = " · $elapsed", color = elapsedColor, style = TextStyles.metaStrong)
          }
        }
      }
    }
    // The same status mapping decides both which step is offered and whether the card has a button
    // at all.
    val action = when (status) {
      DeliveryStatus.ASSIGNED, DeliveryStatus.ACCEPTED -> DeliveryActionKind.PICK_UP
      DeliveryStatus.PICKED_UP -> DeliveryActionKind.DELIVER
      else -> null
    }
    if (action != null) {
      // Shows the sending label while this card's request is in flight and also while an action
      // for it waits in the queue.
      val label = if (!isSubmitting && !isPending) action.label else "Gönderiliyor"
      if (isPrimary) {
        PrimaryButton(
          text = label,
          onClick = { onAction(action) },
          enabled = !actionsLocked && !isPending,
          loading = isSubmitting,
        )
      } else {
        WideButton(
          text = label,
          onClick = { onAction(action) },
          modifier = Modifier.fillMaxWidth(),
          enabled = !actionsLocked && !isPending,
        )
      }
    }
  }
}

/**
 * Builds the right-aligned payment column. Online payments show only two fixed notes and no
 * amount. Every other method shows collectAmount() formatted in the accent colour with the method
 * name below it; NONE gives an empty method line.
 */
@Composable
fun PaymentInfo(delivery: Delivery) {
  val palette = CourierPalette.current
  Column(
    horizontalAlignment = Alignment.End,
    verticalArrangement = Arrangement.spacedBy(Dimens.xs),
  ) {
    val payment = delivery.payment
    if (payment.method == PaymentMethod.ONLINE) {
      Text(text = "online", color = palette.secondary, style = TextStyles.paymentLabel)
      Text(text = "tahsilat yok", color = palette.muted, style = TextStyles.paymentNote)
    } else {
      Text(
        text = delivery.collectAmount().formatted(),
        color = palette.accent,
        maxLines = 1,
        style = TextStyles.amount,
      )
      val methodLabel = when (payment.method) {
        PaymentMethod.CASH -> "nakit"
        PaymentMethod.CARD -> "kart"
        PaymentMethod.ONLINE -> "online · tahsilat yok"
        PaymentMethod.NONE -> ""
      }
      Text(text = methodLabel, color = palette.secondary, style = TextStyles.paymentNote)
    }
  }
}

/**
 * One row of a past delivery: the address (or the pickup name, or an empty string) with the title,
 * and on the right the collected amount and a clock time. Delivered rows omit the status, so only
 * rows that ended some other way show their status label in its colour.
 */
@Composable
fun HistoryRow(delivery: Delivery, onClick: () -> Unit) {
  val palette = CourierPalette.current
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .clickable(onClick = onClick)
      .padding(vertical = Dimens.m),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(Dimens.xs),
    ) {
      Text(
        text = delivery.dropoff?.address ?: delivery.pickup?.name ?: "",
        color = palette.secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyles.rowTitle,
      )
      Row {
        Text(text = delivery.displayTitle(), color = palette.muted, style = TextStyles.meta)
        if (delivery.parseStatus() != DeliveryStatus.DELIVERED) {
          Text(
            text = " · " + delivery.parseStatus().label,
            color = deliveryStatusColor(delivery.parseStatus()),
            style = TextStyles.labelMedium,
          )
        }
      }
    }
    Spacer(modifier = Modifier.width(Dimens.l))
    Column(
      horizontalAlignment = Alignment.End,
      verticalArrangement = Arrangement.spacedBy(Dimens.xs),
    ) {
      // Treats a zero collect amount like a missing one, so deliveries with nothing to collect
      // show no amount.
      val collected = delivery.payment.collect?.takeIf { it.minorUnits != 0 }
      if (collected != null) {
        Text(text = collected.formatted(), color = palette.secondary, style = TextStyles.amountSmall)
      }
      // Prefers deliveredAt and falls back to updatedAt. If the chosen value can't be parsed or
      // formatted, the time text is empty.
      val time = formatClock(InstantParser.parse(delivery.deliveredAt ?: delivery.updatedAt))
      Text(text = time ?: "", color = palette.muted, style = TextStyles.meta)
    }
  }
}

/**
 * Overflow menu in the top bar. Every item first closes the menu and then calls its callback, and
 * the start/end item switches on isOnShift. The last item shows the current server. While the
 * selector is locked, taps on it are counted and the menu stays open; only when the counter
 * reports enough taps does it vibrate and call onUnlockEnvironment.
 */
@Composable
fun MainMenu(
  isOnShift: Boolean,
  onStartShift: () -> Unit,
  onEndShift: () -> Unit,
  onOpenHistory: () -> Unit,
  onOpenPermissions: () -> Unit,
  onLogout: () -> Unit,
  onDeleteAccount: () -> Unit,
  environment: Environment,
  environmentUnlocked: Boolean,
  onOpenEnvironment: () -> Unit,
  onUnlockEnvironment: () -> Unit,
) {
  val palette = CourierPalette.current
  val haptics = LocalHapticFeedback.current
  // Remembered so the tap count survives recompositions while the menu stays in the composition.
  val tapCounter = remember { TapCounter() }
  var expanded by remember { mutableStateOf(false) }
  Box {
    IconButton(onClick = { expanded = true }) {
      Icon(Icons.Default.MoreVert, contentDescription = null, tint = palette.ink)
    }
    DropdownMenu(
      expanded = expanded,
      onDismissRequest = { expanded = false },
      containerColor = palette.surface,
    ) {
      if (isOnShift) {
        DropdownMenuItem(
          text = { Text("Vardiyayı bitir", color = palette.ink) },
          onClick = {
            expanded = false
            onEndShift()
          },
        )
      } else {
        DropdownMenuItem(
          text = { Text("Vardiyayı başlat", color = palette.ink) },
          onClick = {
            expanded = false
            onStartShift()
          },
        )
      }
      DropdownMenuItem(
        text = { Text("Geçmiş", color = palette.ink) },
        onClick = {
          expanded = false
          onOpenHistory()
        },
      )
      DropdownMenuItem(
        text = { Text("İzinler", color = palette.ink) },
        onClick = {
          expanded = false
          onOpenPermissions()
        },
      )
      DropdownMenuItem(
        text = { Text("Çıkış yap", color = palette.ink) },
        onClick = {
          expanded = false
          onLogout()
        },
      )
      DropdownMenuItem(
        text = { Text("Hesabımı sil", color = palette.red) },
        onClick = {
          expanded = false
          onDeleteAccount()
        },
      )
      // Repeated taps on the server label unlock the hidden server selector.
      DropdownMenuItem(
        text = { Text(environment.label, color = palette.muted) },
        onClick = {
          if (environmentUnlocked) {
            expanded = false
            onOpenEnvironment()
          } else if (tapCounter.register()) {
            // register() returned true, so the tap threshold was reached; earlier taps do nothing
            // visible.
            haptics.performHapticFeedback(HapticFeedbackType.LongPress)
            onUnlockEnvironment()
          }
        },
      )
    }
  }
}

/**
 * Root composable of the screen. It returns early at each layer, so only one layer is drawn per
 * composition. The alert, rejection, sign-out and deletion dialogs are drawn over the list only
 * when the list path is reached.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun DeliveryScreen() {
  val app = AppContainer.get()
  val context = LocalContext.current
  val scope = rememberCoroutineScope()
  val session = app.session
  val courierState = session.courier.collectAsState()
  val deliveries = app.deliveries
  val syncState = deliveries.syncState.collectAsState()
  val activeDeliveries = deliveries.active.collectAsState()
  val pendingActions = deliveries.pendingActions.collectAsState()
  val history = deliveries.history.collectAsState()
  val failedActions = deliveries.failedActions.collectAsState()
  val deliveryPool = deliveries.pool.collectAsState()
  val lastUpdated = deliveries.lastUpdated.collectAsState()
  val rejection = deliveries.rejection.collectAsState()
  val shifts = app.shifts
  val shiftState = shifts.state.collectAsState()
  val locationState = shifts.location.collectAsState()
  val trackingStatus = TrackingMonitor.status.collectAsState()
  val connectivity = app.connectivity.isOnline.collectAsState()
  val syncStatus = app.syncStatus.collectAsState()
  val openRequest = app.openDeliveryRequest.collectAsState()

  // rememberSaveable keeps an open details screen across configuration changes. The other
  // remembered states, such as an open overlay or an in-flight submission, are not saved this way.
  val openDeliveryId = rememberSaveable { mutableStateOf<Int?>(null) }
  val overlay = remember { mutableStateOf<Overlay?>(null) }
  val submittingId = remember { mutableStateOf<Int?>(null) }
  val alert = remember { mutableStateOf<AlertMessage?>(null) }
  val showLogoutConfirm = remember { mutableStateOf(false) }
  val showDeleteConfirm = remember { mutableStateOf(false) }
  val deletingAccount = remember { mutableStateOf(false) }
  val refreshing = remember { mutableStateOf(false) }
  // Decides the starting server once per composition. A stored value missing from available()
  // falls back to PRODUCTION. A stored non-production value with the unlock flag false also falls
  // back to PRODUCTION, through the third branch.
  val environment = remember {
    // A stored non-production server is only honoured while the selector is unlocked.
    val stored = Environment.fromKey(prefs.getString("kurye.environment", null))
    val selected = when {
      stored == null -> Environment.PRODUCTION
      stored !in Environment.available() -> Environment.PRODUCTION
      stored != Environment.PRODUCTION &&
        !prefs.getBoolean("kurye.environmentSelectorUnlocked", false) -> Environment.PRODUCTION
      else -> stored
    }
    mutableStateOf(selected)
  }
  // Mirrors the persisted unlock flag. onUnlockEnvironment updates both this state and the
  // preference, so the flag still holds after a restart.
  val environmentUnlocked = remember {
    mutableStateOf(prefs.getBoolean("kurye.environmentSelectorUnlocked", false))
  }
  val showEnvironmentDialog = remember { mutableStateOf(false) }
  val pendingEnvironment = remember { mutableStateOf<Environment?>(null) }

  val courier: Courier? = courierState.value
  // hasShift is true even while the shift is paused; isWorking also requires no pause. Card
  // actions and claims need isWorking, while pool refreshes and the start/end menu item only look
  // at hasShift.
  val hasShift = courier?.activeShiftId != null
  val isWorking = courier?.activeShiftId != null && courier.pausedAt == null
  val settings: CourierAppSettings? = courier?.settings
  // Self-assignment is on only when a shift exists, settings are loaded and assignmentMode equals
  // "self". It gates both the pool list and pool refreshes.
  val selfAssign = hasShift && settings != null && settings.assignmentMode == "self"

  // Refreshes the pool each time the store reports new data, so claimable items follow delivery
  // changes.
  LaunchedEffect(lastUpdated.value) {
    if (hasShift && selfAssign) {
      deliveries.refreshPool()
    }
  }
  // Reruns whenever the number of active deliveries or the shift flag changes, and tells the
  // container the current shift flag each time.
  LaunchedEffect(activeDeliveries.value.size, hasShift) {
    app.onShiftChanged(hasShift)
  }
  // An external request to open a delivery closes any overlay and opens details for that id. It is
  // then consumed, so the same request does not reopen details later.
  LaunchedEffect(openRequest.value) {
    val id = openRequest.value ?: return@LaunchedEffect
    overlay.value = null
    openDeliveryId.value = id
    app.consumeOpenRequest()
  }

  // While the server dialog is open it replaces the whole screen; only its confirmation and the
  // alert dialog can appear with it.
  if (showEnvironmentDialog.value) {
    EnvironmentDialog(
      selected = environment.value,
      onSelect = { selected ->
        if (selected != environment.value) {
          // Picking the current server does nothing. Picking another one only stores it, which
          // raises the confirmation below.
          pendingEnvironment.value = selected
        }
      },
      onDismiss = { showEnvironmentDialog.value = false },
      description = "Uygulamanın bağlanacağı sunucu. Test, ev Wi-Fi'ındaki Mac'te çalışan sunucudur. Sunucu değişince bu oturum kapanır ve bekleyen konum / işlem kuyrukları silinir.",
    )
    val target = pendingEnvironment.value
    if (target != null) {
      val title = target.label + " sunucusuna geçilsin mi?"
      // Only the part of baseUrl after "://" appears in the message, so the scheme is dropped.
      val hostNote = "Bu oturum kapanır; " + target.baseUrl.substringAfter("://") + " için yeniden giriş gerekebilir."
      // The unsent-action sentence is added only when the queue is non-empty. With 3 queued
      // actions the message ends with that count; with none, only the host note remains.
      val unsent = pendingActions.value.size.takeIf { it > 0 }
      val message = listOfNotNull(
        hostNote,
        unsent?.let { "Gönderilmemiş $it işlem silinir." },
      ).joinToString(" ")
      ConfirmDialog(
        title = title,
        message = message,
        confirmLabel = "Geç",
        destructive = false,
        onConfirm = {
          environment.value = target
          showEnvironmentDialog.value = false
          scope.launch {
            // Order matters: sign-out and the store reset with the queue dropped both finish
            // before the switch. This keeps the old server's queued actions and session from
            // carrying over.
            signOutAndReset(deliveries, session, true)
            app.switchEnvironment(target)
          }
        },
        onDismiss = { pendingEnvironment.value = null },
      )
    }
    val message = alert.value
    if (message != null) {
      AlertMessageDialog(message = message, onDismiss = { alert.value = null })
    }
    return
  }

  // Each overlay replaces the list and returns, so at most one is visible. null falls through to
  // details or the list.
  when (val current = overlay.value) {
    Overlay.LocationPermission -> {
      // Once permission is granted, the shift start is retried. That retry may again end in an
      // alert or another overlay.
      LocationPermissionScreen(
        onGranted = {
          overlay.value = null
          scope.launch { startShift(app, deliveries, overlay, alert) }
        },
        onDismiss = { overlay.value = null },
      )
      return
    }
    Overlay.BackgroundLocation -> {
      BackgroundLocationScreen(
        onResult = { overlay.value = null },
        onDismiss = { overlay.value = null },
      )
      return
    }
    Overlay.BatteryOptimization -> {
      BatteryOptimizationScreen(onDismiss = { overlay.value = null })
      return
    }
    Overlay.History -> {
      HistoryScreen(onBack = { overlay.value = null })
      return
    }
    is Overlay.Summary -> {
      DeliverySummarySheet(
        current.delivery,
        { deliveries.sync() },
        { overlay.value = null },
      )
      return
    }
    is Overlay.ActionForm -> {
      // Both sheets submit through performAction with the action type stored in the overlay. On a
      // rejection the sheet stays open, because performAction clears the overlay only on Sent or
      // Queued.
      ActionFormSheet(
        current.delivery,
        { body -> performAction(submittingId, overlay, alert, current.type, current.delivery, body) },
        { overlay.value = null },
      )
      return
    }
    is Overlay.Proof -> {
      DeliveryProofSheet(
        current.delivery,
        { body -> performAction(submittingId, overlay, alert, current.type, current.delivery, body) },
        { overlay.value = null },
      )
      return
    }
    null -> Unit
  }

  // Details take the whole screen when an id is set. They are checked only after overlays, so an
  // overlay hides open details until it is dismissed.
  val detailsId = openDeliveryId.value
  if (detailsId != null) {
    DeliveryDetailsScreen(detailsId, { openDeliveryId.value = null })
    return
  }

  val palette = CourierPalette.current
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(palette.background),
  ) {
    // Falls back to a fixed title while no courier is loaded.
    TopBar(
      title = courierState.value?.name ?: "Örnek Teslimat",
      actions = {
        MainMenu(
          isOnShift = hasShift,
          onStartShift = { scope.launch { startShift(app, deliveries, overlay, alert) } },
          onEndShift = { scope.launch { shifts.end() } },
          onOpenHistory = { overlay.value = Overlay.History },
          onOpenPermissions = { overlay.value = Overlay.BackgroundLocation },
          onLogout = { showLogoutConfirm.value = true },
          onDeleteAccount = { showDeleteConfirm.value = true },
          environment = environment.value,
          environmentUnlocked = environmentUnlocked.value,
          onOpenEnvironment = { showEnvironmentDialog.value = true },
          onUnlockEnvironment = {
            environmentUnlocked.value = true
            prefs.edit().putBoolean("kurye.environmentSelectorUnlocked", true).apply()
          },
        )
      },
    )
    // Pull-to-refresh runs session refresh, delivery sync and, in self-assign mode, a pool
    // refresh, one after another. The indicator is cleared only after all of them return.
    PullToRefreshBox(
      isRefreshing = refreshing.value,
      onRefresh = {
        refreshing.value = true
        scope.launch {
          session.refresh()
          deliveries.sync()
          if (selfAssign) {
            deliveries.refreshPool()
          }
          refreshing.value = false
        }
      },
      modifier = Modifier.weight(1f),
    ) {
      // Ticks once a minute, so elapsed times and overdue colours advance even when no data
      // changes.
      val now = rememberNow(60_000L)
      val pool: DeliveryPool? = deliveryPool.value
      LazyColumn(
        modifier = Modifier.fillMaxSize(),
        contentPadding = PaddingValues(Dimens.l),
        verticalArrangement = Arrangement.spacedBy(Dimens.m),
      ) {
        // Keys are the delivery ids, and only the first active delivery is primary. While any
        // submission is in flight, or the courier is not working, every card's button is locked,
        // so at most one action request runs at a time.
        items(activeDeliveries.value, key = { it.id }) { delivery ->
          DeliveryCard(
            delivery = delivery,
            status = delivery.parseStatus(),
            isPending = pendingActions.value.any { it.deliveryId == delivery.id },
            isSubmitting = submittingId.value == delivery.id,
            isPrimary = activeDeliveries.value.firstOrNull()?.id == delivery.id,
            actionsLocked = !isWorking || submittingId.value != null,
            now = now,
            onClick = { overlay.value = Overlay.Summary(delivery) },
            onAction = { kind ->
              overlay.value = if (kind == DeliveryActionKind.DELIVER) {
                // Delivering goes through the proof sheet; every other action kind goes through
                // the generic form sheet.
                Overlay.Proof(delivery, kind.type)
              } else {
                Overlay.ActionForm(delivery, kind.type)
              }
            },
          )
        }
        if (selfAssign && pool != null) {
          // Pool keys are prefixed so they cannot collide with the integer ids used as keys for
          // active items; LazyColumn requires unique keys.
          items(pool.items, key = { "pool-${it.id}" }) { delivery ->
            PoolDeliveryCard(
              delivery = delivery,
              isClaiming = submittingId.value == delivery.id,
              isDisabled = !isWorking || submittingId.value != null,
              onClaim = { scope.launch { deliveries.claim(delivery) } },
            )
          }
        }
      }
    }
  }
  val message = alert.value
  if (message != null) {
    AlertMessageDialog(message = message, onDismiss = { alert.value = null })
  }
  // Shows a store rejection with its reason and detail on separate lines, skipping whichever is
  // null. Dismissing it clears the rejection in the store.
  val rejected = rejection.value
  if (rejected != null) {
    AlertMessageDialog(
      message = AlertMessage(
        "İşlem reddedildi",
        listOfNotNull(rejected.reason, rejected.detail).joinToString("\n"),
        false,
      ),
      onDismiss = { deliveries.clearRejection() },
    )
  }
  // Confirming starts sign-out in the screen's coroutine scope.
  if (showLogoutConfirm.value) {
    ConfirmDialog(
      title = "Çıkış yapılsın mı?",
      message = null,
      confirmLabel = "Çıkış yap",
      destructive = false,
      onConfirm = { scope.launch { session.signOut() } },
      onDismiss = { showLogoutConfirm.value = false },
    )
  }
  // Confirming hides the dialog and sets deletingAccount before the request starts, so the spinner
  // shows for the whole call.
  if (showDeleteConfirm.value) {
    ConfirmDialog(
      title = "Hesabınız silinsin mi?",
      message = "Kurye hesabınız pasife alınır: tüm cihazlardaki oturumlarınız kapanır ve uygulamaya giriş yapamazsınız. Teslimat, vardiya ve tahsilat kayıtları yasal saklama yükümlülüğü nedeniyle saklanmaya devam eder. Hesabınızın yeniden açılması için yöneticinize başvurabilirsiniz.",
      confirmLabel = "Hesabımı sil",
      destructive = false,
      onConfirm = {
        showDeleteConfirm.value = false
        deletingAccount.value = true
        scope.launch {
          // deleteAccount returns an error message or null; only a non-null message raises an
          // alert.
          val error = session.deleteAccount()
          deletingAccount.value = false
          if (error != null) {
            alert.value = AlertMessage("İşlem yapılamadı", error, false)
          }
        }
      },
      onDismiss = { showDeleteConfirm.value = false },
    )
  }
  // While account deletion runs, a full-screen box with a centred spinner is drawn above the list.
  if (deletingAccount.value) {
    Box(
      modifier = Modifier
        .fillMaxSize()
        .clickable(enabled = false) {},
      contentAlignment = Alignment.Center,
    ) {
      CircularProgressIndicator(color = CourierPalette.current.ink)
    }
  }
}

/**
 * A claimable pool delivery shows the address, the area and title joined with " · " (a null area
 * is dropped), and the payment. The summary row and the button both call onClaim and are both
 * disabled by isDisabled, so tapping either claims the delivery.
 */
@Composable
fun PoolDeliveryCard(
  delivery: Delivery,
  isClaiming: Boolean,
  isDisabled: Boolean,
  onClaim: () -> Unit,
) {
  val palette = CourierPalette.current
  Column(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = Dimens.m),
    verticalArrangement = Arrangement.spacedBy(Dimens.m),
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clickable(enabled = !isDisabled, onClick = onClaim),
    ) {
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(Dimens.s),
      ) {
        Text(
          text = delivery.dropoff?.address ?: "Adres yok",
          color = palette.ink,
          overflow = TextOverflow.Ellipsis,
          maxLines = 2,
          style = TextStyles.titleLarge,
        )
        Text(
          text = listOfNotNull(deliveryAreaLabel(delivery), delivery.displayTitle()).joinToString(" · "),
          color = palette.secondary,
          maxLines = 1,
          style = TextStyles.bodySmall,
        )
      }
      Spacer(modifier = Modifier.width(Dimens.l))
      PaymentInfo(delivery)
    }
    WideButton(
      text = if (isClaiming) "Alınıyor" else "Üzerime al",
      onClick = onClaim,
      modifier = Modifier.fillMaxWidth(),
      enabled = !isDisabled,
      cornerRadius = Radii.button,
    )
  }
}

/**
 * Sends an action for [delivery]. Returns the server's rejection message, or null when
 * the action was sent or queued for later.
 */
suspend fun performAction(
  submittingId: MutableState<Int?>,
  overlay: MutableState<Overlay?>,
  alert: MutableState<AlertMessage?>,
  type: ActionType,
  delivery: Delivery,
  body: ActionBody,
): String? {
  // Marks this delivery as in flight. The finally block always clears it, even if send throws, so
  // the card buttons unlock again.
  submittingId.value = delivery.id
  try {
    return when (val result = ActionSender.send(type, delivery, body)) {
      // Sent closes the sheet and produces no message.
      ActionResult.Sent -> {
        overlay.value = null
        null
      }
      ActionResult.Queued -> {
        // The overlay is cleared before the alert is set, because the alert dialog is drawn only
        // on the list path and not while an overlay is showing.
        overlay.value = null
        alert.value = AlertMessage(
          "Gönderilemedi, kaydedildi",
          "İnternet yok ya da sunucu yanıt vermedi. İşlem cihazda saklandı; bağlantı gelince otomatik gönderilecek.",
          false,
        )
        null
      }
      is ActionResult.Rejected -> {
        // When a sheet is still open, the message is only returned for the caller to use; a
        // standalone alert is raised only when no overlay is open.
        if (overlay.value == null) {
          alert.value = AlertMessage("İşlem yapılamadı", result.message, false)
        }
        result.message
      }
    }
  } finally {
    submittingId.value = null
  }
}

/**
 * Stops tracking, runs a final sync while the session is still signed in, signs out and then
 * resets the store. dropQueue decides whether queued actions are discarded; the server switch
 * passes true.
 */
suspend fun signOutAndReset(store: DeliveryStore, session: SessionManager, dropQueue: Boolean) {
  store.stopTracking()
  store.sync()
  session.signOut()
  store.reset(dropQueue)
}

/**
 * Starts a shift and maps the result onto the screen. Started syncs deliveries, and
 * PermissionRequired opens the location permission overlay, which retries on grant. Failed raises
 * an alert with the returned message, and Skipped does nothing.
 */
suspend fun startShift(
  app: AppContainer,
  store: DeliveryStore,
  overlay: MutableState<Overlay?>,
  alert: MutableState<AlertMessage?>,
) {
  when (val result = app.shifts.start()) {
    StartShiftResult.Started -> store.sync()
    StartShiftResult.PermissionRequired -> overlay.value = Overlay.LocationPermission
    StartShiftResult.Skipped -> Unit
    is StartShiftResult.Failed -> alert.value = AlertMessage("Vardiya başlatılamadı", result.message, false)
  }
}

/**
 * Returns the current time and makes callers recompose every intervalMillis. The first update
 * comes one interval after entering composition, not on a clock boundary. A new interval restarts
 * the loop, and leaving composition cancels it.
 */
@Composable
fun rememberNow(intervalMillis: Long): Instant {
  var now by remember { mutableStateOf(Instant.now()) }
  LaunchedEffect(intervalMillis) {
    while (true) {
      delay(intervalMillis)
      now = Instant.now()
    }
  }
  return now
}
