/*
 * Builds the courier's main screen in Jetpack Compose. It shows the courier's active deliveries,
 * followed by claimable pool deliveries when the courier assigns work to themselves, and a menu
 * for shift, history, permissions, sign-out, account deletion and server selection. CourierHome
 * reads all live data from the SessionManager's flows and decides, in a fixed order, what fills the
 * screen: first the server dialog, then any PendingState sheet or permission screen, then delivery
 * details, and otherwise the list. Card buttons open a scan sheet or delivery sheet, and the result
 * goes through performAction. submittingId is the shared state that marks one submission in flight
 * and locks every other action button until it finishes. HomeListContent draws the list with
 * the shift status and its banners; HomeMenuContent builds the menu, the shift summary, refresh
 * and privacy notice among its items.
 */

package app.courier.actions

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.hapticfeedback.HapticFeedbackType
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalHapticFeedback
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.courier.common.BackgroundLocationScreen
import app.courier.common.BatteryOptimizationScreen
import app.courier.common.BackButton
import app.courier.common.PrivacyNoticeScreen
import app.courier.common.MetaDot
import app.courier.common.StatusBadge
import app.courier.common.TopBar
import app.courier.common.WideButton
import app.courier.delivery.DeliveryActionKind
import app.courier.delivery.deliveryAreaLabel
import app.courier.flow.ConfirmPackageDialog
import app.courier.flow.DeliveredDialog
import app.courier.flow.DeliveryDetailsScreen
import app.courier.flow.ScanPackageDialog
import app.courier.flow.toActionBody
import app.courier.format.TimeFormats
import app.courier.session.ActionKind
import app.courier.session.AppServices
import app.courier.session.CourierAuth
import app.courier.session.DeliveryRepository
import app.courier.session.PendingSyncState
import app.courier.session.Rejected
import app.courier.session.SessionManager
import app.courier.session.ShiftStateConstants
import app.courier.session.ActionFailed
import app.courier.theme.CourierPalette
import app.courier.theme.Radii
import app.courier.theme.deliveryStatusColor
import app.courier2.ErrorState
import app.courier2.Spacing
import app.courier2.TextStyles
import app.courier2.localPalette
import app.courier.common.ConfirmDialog
import app.login.LoginScreen
import app.login.AppPreferences
import app.login.EndShiftDialog
import app.login.LocationPermissionScreen
import app.login.ListDivider
import app.login.PrimaryButton
import app.login.ShiftSummaryDialog
import app.login.ErrorDialog
import app.login.ErrorMessages
import app.network.client.Environment
import app.network.client.TapCounter
import app.tracking.LocationTracker
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.domain.Courier
import com.zalnonor.kurye.domain.CourierAppSettings
import com.zalnonor.kurye.domain.Delivery
import com.zalnonor.kurye.domain.DeliveryPool
import com.zalnonor.kurye.domain.DeliveryStatus
import com.zalnonor.kurye.domain.InstantParser
import com.zalnonor.kurye.domain.PaymentMethod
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
      .padding(Spacing.lg.dp),
    verticalArrangement = Arrangement.spacedBy(Spacing.md.dp),
  ) {
    // Only this inner column is clickable, so taps on the action button below do not also open the
    // summary.
    Column(
      modifier = Modifier
        .fillMaxWidth()
        .clickable(onClick = onClick),
      verticalArrangement = Arrangement.spacedBy(Spacing.md.dp),
    ) {
      Row(modifier = Modifier.fillMaxWidth()) {
        Column(
          modifier = Modifier.weight(1f),
          verticalArrangement = Arrangement.spacedBy(Spacing.sm.dp),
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
        Spacer(modifier = Modifier.width(Spacing.lg.dp))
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
          Text(text = delivery.displayTitle(), color = palette.muted, style = TextStyles.labelSmall)
          // When TimeFormats.elapsed returns null, the elapsed text and its separator are left out
          // entirely.
          val elapsed = TimeFormats.elapsed(delivery.statusTime(), now)
          if (elapsed != null) {
            var elapsedColor = palette.secondary
            val since = delivery.statusTime()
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
            Text(text = " · $elapsed", color = elapsedColor, style = TextStyles.bodyMedium)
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
          label = label,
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
    verticalArrangement = Arrangement.spacedBy(Spacing.xs.dp),
  ) {
    val payment = delivery.payment
    if (payment.parseType() == PaymentMethod.ONLINE) {
      Text(text = "online", color = palette.secondary, style = TextStyles.labelMedium)
      Text(text = "tahsilat yok", color = palette.muted, style = TextStyles.labelSmall)
    } else {
      Text(
        text = delivery.collectAmount().formatted(),
        color = palette.accent,
        maxLines = 1,
        style = TextStyles.numericBody,
      )
      val methodLabel = when (payment.parseType()) {
        PaymentMethod.CASH -> "nakit"
        PaymentMethod.CARD -> "kart"
        PaymentMethod.ONLINE -> "online · tahsilat yok"
        PaymentMethod.NONE -> ""
      }
      Text(text = methodLabel, color = palette.secondary, style = TextStyles.labelSmall)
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
      .padding(vertical = Spacing.md.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Column(
      modifier = Modifier.weight(1f),
      verticalArrangement = Arrangement.spacedBy(Spacing.xs.dp),
    ) {
      Text(
        text = delivery.dropoff?.address ?: delivery.pickup?.name ?: "",
        color = palette.secondary,
        overflow = TextOverflow.Ellipsis,
        maxLines = 1,
        style = TextStyles.labelLarge,
      )
      Row {
        Text(text = delivery.displayTitle(), color = palette.muted, style = TextStyles.labelSmall)
        if (delivery.parseStatus() != DeliveryStatus.DELIVERED) {
          Text(
            text = " · " + delivery.parseStatus().label,
            color = deliveryStatusColor(delivery.parseStatus()),
            style = TextStyles.labelMedium,
          )
        }
      }
    }
    Spacer(modifier = Modifier.width(Spacing.lg.dp))
    Column(
      horizontalAlignment = Alignment.End,
      verticalArrangement = Arrangement.spacedBy(Spacing.xs.dp),
    ) {
      // Treats a zero collect amount like a missing one, so deliveries with nothing to collect
      // show no amount.
      val collected = delivery.payment.collectedAmount?.takeIf { it.minor != 0 }
      if (collected != null) {
        Text(text = collected.formatted(), color = palette.secondary, style = TextStyles.numericMedium)
      }
      // Prefers deliveredAt and falls back to failedAt. If the chosen value can't be parsed or
      // formatted, the time text is empty.
      val time = TimeFormats.format(InstantParser.parse(delivery.deliveredAt ?: delivery.failedAt))
      Text(text = time ?: "", color = palette.muted, style = TextStyles.labelSmall)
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
  onShiftSummary: () -> Unit,
  onRefresh: () -> Unit,
  onPrivacyNotice: () -> Unit,
) {
  val palette = CourierPalette.current
  val haptics = LocalHapticFeedback.current
  // Remembered so the tap count survives recompositions while the menu stays in the composition.
  val tapCounter = remember { TapCounter() }
  var expanded by remember { mutableStateOf(false) }
  Box {
    IconButton(onClick = { expanded = true }) {
      Icon(Icons.Default.MoreVert, contentDescription = "Menü", tint = palette.ink)
    }
    DropdownMenu(
      expanded = expanded,
      onDismissRequest = { expanded = false },
      containerColor = palette.surface,
    ) {
      if (isOnShift) {
        DropdownMenuItem(
          text = { Text("Vardiya özeti", color = palette.ink) },
          onClick = {
            expanded = false
            onShiftSummary()
          },
        )
      }
      DropdownMenuItem(
        text = { Text("Yenile", color = palette.ink) },
        onClick = {
          expanded = false
          onRefresh()
        },
      )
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
        text = { Text("Aydınlatma metni", color = palette.ink) },
        onClick = {
          expanded = false
          onPrivacyNotice()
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
fun CourierHome() {
  val app = AppServices.requireInstance()
  val context = LocalContext.current
  val scope = rememberCoroutineScope()
  val session = app.auth
  val courierState = session.courier.collectAsState()
  val deliveries = app.deliveryService
  val syncError = deliveries.syncError.collectAsState()
  val activeDeliveries = deliveries.activeDeliveries.collectAsState()
  val pendingActions = deliveries.pendingActions.collectAsState()
  val history = deliveries.finishedDeliveries.collectAsState()
  val deliveryPool = deliveries.deliveryPool.collectAsState()
  val lastUpdated = deliveries.lastSyncTime.collectAsState()
  val rejection = deliveries.failureEvent.collectAsState()
  val shiftSummary = app.shifts.summary.collectAsState()
  val locationState = LocationTracker.permissionStateView.collectAsState()
  val offline = app.offline.collectAsState()
  val updateNotice = app.versionGate.status.collectAsState()
  val openRequest = app.openDeliveryRequest.collectAsState()

  // rememberSaveable keeps an open details screen across configuration changes. The other
  // remembered states, such as an open overlay or an in-flight submission, are not saved this way.
  val openDeliveryId = rememberSaveable { mutableStateOf<Int?>(null) }
  val overlay = remember { mutableStateOf<PendingState?>(null) }
  val submittingId = remember { mutableStateOf<Int?>(null) }
  val claimingId = remember { mutableStateOf<Int?>(null) }
  val alert = remember { mutableStateOf<ErrorState?>(null) }
  val showLogoutConfirm = remember { mutableStateOf(false) }
  val showDeleteConfirm = remember { mutableStateOf(false) }
  val deletingAccount = remember { mutableStateOf(false) }
  val refreshing = remember { mutableStateOf(false) }
  val startingShift = app.shifts.starting.collectAsState()
  // Decides the starting server once per composition. A stored value missing from selectableEnvironments()
  // falls back to PRODUCTION. A stored non-production value with the unlock flag false also falls
  // back to PRODUCTION, through the third branch.
  val environment = remember {
    // A stored non-production server is only honoured while the selector is unlocked.
    val stored = Environment.findEnvironment(AppPreferences.prefs.getString("kurye.environment", null))
    val selected = when {
      stored == null -> Environment.PRODUCTION
      stored !in Environment.selectableEnvironments() -> Environment.PRODUCTION
      stored != Environment.PRODUCTION &&
        !AppPreferences.prefs.getBoolean("kurye.environmentSelectorUnlocked", false) -> Environment.PRODUCTION
      else -> stored
    }
    mutableStateOf(selected)
  }
  // Mirrors the persisted unlock flag. onUnlockEnvironment updates both this state and the
  // preference, so the flag still holds after a restart.
  val environmentUnlocked = remember {
    mutableStateOf(AppPreferences.prefs.getBoolean("kurye.environmentSelectorUnlocked", false))
  }
  val showEnvironmentDialog = remember { mutableStateOf(false) }
  val pendingEnvironment = remember { mutableStateOf<Environment?>(null) }

  val courier: Courier? = courierState.value
  // hasShift is true only while the shift is open; canEndShift also requires no blocker. The
  // end button only needs canEndShift, while pool refreshes and the start/end menu item only look
  // at hasShift.
  val hasShift = courier?.shift != null
  val canEndShift = hasShift && courier?.endShiftBlockReason == null
  val settings: CourierAppSettings? = courier?.settings
  // Self-assignment is on only when a shift exists, settings are loaded and assignmentMode equals
  // "self". It gates both the pool list and pool refreshes.
  val selfAssign = hasShift && settings != null && settings.assignmentMode == "self"

  // Refreshes the pool each time the store reports new data, so claimable items follow delivery
  // changes, and with it the shift summary.
  LaunchedEffect(lastUpdated.value) {
    if (hasShift && selfAssign) {
      SessionWatcher(deliveries, selfAssign, hasShift, lastUpdated, app).execute(this)
    }
  }
  // Reruns whenever the number of active deliveries or the shift flag changes, and refreshes the
  // shift summary each time while on shift.
  LaunchedEffect(activeDeliveries.value.size, hasShift) {
    ConditionalRetryAction(hasShift, app).execute(this)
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
          // raises the confirmation below. During a shift the pick is refused with an alert.
          ShiftChangeHandler(hasShift, environment, alert, pendingEnvironment).invoke(selected)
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
      ErrorDialog(error = message, onDismiss = { alert.value = null })
    }
    return
  }

  // Each overlay replaces the list and returns, so at most one is visible. null falls through to
  // details or the list.
  when (val current = overlay.value) {
    ShiftEventMarker.locationPermission -> {
      // Once permission is granted, the shift start is retried. That retry may again end in an
      // alert or another overlay.
      LocationPermissionScreen(
        onReady = {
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
    ShiftEventMarker.privacyNotice -> {
      PrivacyNoticeScreen(onBack = { overlay.value = null })
      return
    }
    ShiftEventMarker.endShift -> {
      // A shift that ended shows its summary next.
      EndShiftDialog(
        onEnded = { overlay.value = ShiftEventMarker.shiftSummary },
        onDismiss = { overlay.value = null },
      )
      return
    }
    ShiftEventMarker.shiftSummary -> {
      ShiftSummaryDialog(onDismiss = { overlay.value = null })
      return
    }
    is ClaimEvent -> {
      // The claim marks its pool card while it runs; a refused claim keeps the sheet open with the
      // server's message.
      ConfirmPackageDialog(
        current.delivery,
        {
          claimingId.value = current.delivery.id
          val refusal = try { DeliveryCallAction(deliveries, current).execute() } finally { claimingId.value = null }
          // ConfirmPackageDialog keeps itself open with a thrown message and closes on success.
          if (refusal != null) throw IllegalStateException(refusal.toString())
        },
        { overlay.value = null },
      )
      return
    }
    is DeliverEvent -> {
      // Both sheets submit through performAction with the delivery stored in the overlay. On a
      // rejection the sheet stays open, because performAction clears the overlay only on Sent or
      // Queued.
      // The sheet shows a rejection's message when it is thrown.
      DeliveredDialog(
        current.delivery,
        { outcome -> DeliverWithBodyAction(current, submittingId, overlay, alert).execute(outcome.toActionBody())?.let { throw IllegalStateException(it.toString()) } },
        { overlay.value = null },
      )
      return
    }
    is ScanEvent -> {
      ScanPackageDialog(
        current.delivery,
        { code -> PickUpWithNoteAction(current, submittingId, overlay, alert).execute(code)?.let { throw IllegalStateException(it.toString()) } },
        { overlay.value = null },
      )
      return
    }
    else -> Unit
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
        // The menu: sign-out is refused during a shift and deletion with a shift or queued
        // actions; the summary, end-shift and privacy items open their overlays.
        HomeMenuContent(
          hasShift, scope, deliveries, session, selfAssign, hasShift, pendingActions,
          overlay, alert, showLogoutConfirm, showDeleteConfirm, environment, environmentUnlocked,
          showEnvironmentDialog,
          { scope.launch(block = LockedActionRunner(app, deliveries, overlay, alert)) },
          { overlay.value = Overlay.History },
          { overlay.value = Overlay.BackgroundLocation },
        ).invoke(currentComposer, 0)
      },
    )
    // Pull-to-refresh runs session refresh, delivery sync and, in self-assign mode, a pool
    // refresh, one after another. The indicator is cleared only after all of them return.
    PullToRefreshBox(
      isRefreshing = refreshing.value,
      onRefresh = { scope.launch(block = LoadingWrapperAction(refreshing, deliveries, session, selfAssign)) },
      modifier = Modifier.weight(1f),
    ) {
      HomeListContent(
        hasShift, localPalette.current, context, selfAssign, environment, showEnvironmentDialog, overlay,
        courierState, shiftSummary, scope, app, deliveries, alert, startingShift, locationState,
        updateNotice, offline, pendingActions, activeDeliveries, openDeliveryId, settings,
        submittingId, deliveryPool, claimingId, history, canEndShift, syncError, lastUpdated,
      ).content(this, currentComposer, 0)
    }
  }
  val message = alert.value
  if (message != null) {
    ErrorDialog(error = message, onDismiss = { alert.value = null })
  }
  // Shows a store rejection with its number and message on separate lines, skipping whichever is
  // null. Dismissing it clears the rejection in the store.
  val rejected = rejection.value
  if (rejected != null) {
    ErrorDialog(
      error = ErrorState(
        "İşlem reddedildi",
        listOfNotNull(rejected.deliveryNumber, rejected.message).joinToString("\n"),
        false,
      ),
      onDismiss = { deliveries.failureEvent.value = null },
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
          // deactivate throws on failure; only then is its message raised in an
          // alert.
          val error = runCatching { session.deactivate() }.exceptionOrNull()?.let(ErrorMessages::messageFor)
          deletingAccount.value = false
          if (error != null) {
            alert.value = ErrorState("İşlem yapılamadı", error, false)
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
      .padding(vertical = Spacing.md.dp),
    verticalArrangement = Arrangement.spacedBy(Spacing.md.dp),
  ) {
    Row(
      modifier = Modifier
        .fillMaxWidth()
        .clickable(enabled = !isDisabled, onClick = onClaim),
    ) {
      Column(
        modifier = Modifier.weight(1f),
        verticalArrangement = Arrangement.spacedBy(Spacing.sm.dp),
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
      Spacer(modifier = Modifier.width(Spacing.lg.dp))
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
  overlay: MutableState<PendingState?>,
  alert: MutableState<ErrorState?>,
  type: ActionKind,
  delivery: Delivery,
  body: ActionBody,
): String? {
  // Marks this delivery as in flight. The finally block always clears it, even if send throws, so
  // the card buttons unlock again.
  submittingId.value = delivery.id
  try {
    return when (val result = AppServices.requireInstance().deliveryService.enqueueAction(type, delivery, body)) {
      // Sent closes the sheet and produces no message.
      PendingSyncState.ACCEPTED -> {
        overlay.value = null
        null
      }
      PendingSyncState.PENDING -> {
        // The overlay is cleared before the alert is set, because the alert dialog is drawn only
        // on the list path and not while an overlay is showing.
        overlay.value = null
        alert.value = ErrorState(
          "Gönderilemedi, kaydedildi",
          "İnternet yok ya da sunucu yanıt vermedi. İşlem cihazda saklandı; bağlantı gelince otomatik gönderilecek.",
          false,
        )
        null
      }
      is Rejected -> {
        // When a sheet is still open, the message is only returned for the caller to use; a
        // standalone alert is raised only when no overlay is open.
        if (overlay.value == null) {
          alert.value = ErrorState("İşlem yapılamadı", result.message, false)
        }
        result.message
      }
      else -> null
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
suspend fun signOutAndReset(store: DeliveryRepository, session: CourierAuth, dropQueue: Boolean) {
  LocationTracker.stopTracking()
  store.refreshDeliveries()
  session.signOut()
  store.reset(dropQueue)
}

/**
 * Starts a shift and maps the result onto the screen. Started syncs deliveries, and
 * PermissionRequired opens the location permission overlay, which retries on grant. Failed raises
 * an alert with the returned message, and Skipped does nothing.
 */
suspend fun startShift(
  app: SessionManager,
  store: DeliveryRepository,
  overlay: MutableState<PendingState?>,
  alert: MutableState<ErrorState?>,
) {
  when (val result = app.shifts.start()) {
    ShiftStateConstants.ACTIVE -> store.refreshDeliveries()
    ShiftStateConstants.IDLE -> overlay.value = ShiftEventMarker.locationPermission
    ShiftStateConstants.DONE -> Unit
    is ActionFailed -> alert.value = ErrorState("Vardiya başlatılamadı", result.message, false)
  }
}

/** Refresh ("Yenile", pull-to-refresh): the profile, the deliveries and, when [pool] is set, the pool. */
suspend fun refreshAll(store: DeliveryRepository, session: CourierAuth, pool: Boolean) {
  session.sync()
  store.refreshDeliveries()
  if (pool) {
    store.refreshPool(true)
  }
}

// The home's screens that need the home's own rows, and the server picker of the login screen.

/** The server picker of the login screen, with [description] under the servers. */
@Composable
fun EnvironmentDialog(
  selected: Environment,
  onSelect: (Environment) -> Unit,
  onDismiss: () -> Unit,
  description: String,
) = LoginScreen.EnvironmentDialog(selected, onSelect, onDismiss, description, currentComposer, 0, 0)

/** The deliveries closed so far, newest as the server sends them. */
@Composable
fun HistoryScreen(onBack: () -> Unit) {
  val history by AppServices.requireInstance().deliveryService.finishedDeliveries.collectAsState()
  val palette = localPalette.current
  BackHandler(onBack = onBack)
  Column(modifier = Modifier.fillMaxSize().background(Color(palette.background.toULong()))) {
    TopBar(title = "Geçmiş") { BackButton(onBack) }
    LazyColumn(
      modifier = Modifier.fillMaxSize(),
      contentPadding = PaddingValues(horizontal = Spacing.lg.dp),
    ) {
      if (history.isEmpty()) {
        item {
          Text(
            text = "Kapanan paket yok.",
            modifier = Modifier.padding(vertical = Spacing.md.dp),
            color = Color(palette.tertiary.toULong()),
            style = TextStyles.bodySmall,
          )
        }
      }
      items(history, key = { it.id }) { delivery ->
        HistoryRow(delivery, onClick = {})
        ListDivider(null)
      }
    }
  }
}

/** The pool the state holds; HomeListContent reads the pool through it. */
fun poolValue(pool: State<DeliveryPool>): DeliveryPool = pool.value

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

/** The menu's own screens. */
sealed class Overlay : PendingState() {
  object BackgroundLocation : Overlay()
  object BatteryOptimization : Overlay()
  object History : Overlay()
}

/**
 * A notice across the list. [busy] shows a small spinner before the text; [actionLabel] with
 * [onAction] adds a button at the end. Without a colour the text is in the secondary colour.
 */
@JvmName("Banner")
@Composable
fun Banner(
  text: String,
  color: Color = Color.Unspecified,
  busy: Boolean = false,
  actionLabel: String? = null,
  onAction: (() -> Unit)? = null,
) {
  val palette = CourierPalette.current
  val tint = if (color == Color.Unspecified) palette.secondary else color
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .padding(vertical = Spacing.xs.dp)
      .background(tint.copy(alpha = 0.1f), RoundedCornerShape(Radii.card))
      .padding(horizontal = Spacing.md.dp, vertical = Spacing.sm.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    if (busy) {
      CircularProgressIndicator(Modifier.size(14.dp), color = tint, strokeWidth = 2.dp)
      Spacer(modifier = Modifier.width(Spacing.sm.dp))
    }
    Text(text = text, modifier = Modifier.weight(1f), color = tint, style = TextStyles.labelSmall)
    if (actionLabel != null && onAction != null) {
      Text(
        text = actionLabel,
        modifier = Modifier.clickable(onClick = onAction).padding(start = Spacing.sm.dp),
        color = tint,
        style = TextStyles.labelMedium,
      )
    }
  }
}

/** A list heading with the number of rows under it, when there is one. */
@Composable
fun SectionTitle(title: String, count: Int?) {
  val palette = CourierPalette.current
  Row(
    modifier = Modifier.fillMaxWidth().padding(top = Spacing.lg.dp, bottom = Spacing.xs.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Text(text = title, color = palette.secondary, style = TextStyles.labelMedium)
    if (count != null) {
      MetaDot()
      Text(text = count.toString(), color = palette.muted, style = TextStyles.labelMedium)
    }
  }
}
