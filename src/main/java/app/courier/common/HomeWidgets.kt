/*
 * Draws shared Compose pieces for the courier home: a confirm dialog, a top bar, a delivery status
 * badge with its separator dot, an outlined wide button, and three full-screen pages. Each piece
 * reads its colours from localPalette at composition and turns them into Color through toULong.
 * The two permission pages share one private layout. In it, the settings button starts a system
 * settings activity, and both the back gesture and the close button run onDismiss. Only the
 * location page also reports onResult after launching settings.
 */
package app.courier.common

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.courier.theme.Radii
import app.courier2.DeliveryStatuses
import app.courier2.Spacing
import app.courier2.TextStyles
import app.courier2.localPalette
import app.login.AppDialog
import app.login.ConsentHeading
import app.login.PrimaryButton
import app.login.ScreenHeader
import app.login.SecondaryTextButton
import com.zalnonor.kurye.domain.DeliveryStatus

// The home's own pieces: its top bar, the card parts, its dialogs and the screens its menu opens.

/**
 * A question with a confirm button labelled [confirmLabel]; confirming runs [onConfirm] and then
 * [onDismiss]. [destructive] is not drawn differently: every caller passes false.
 */
@Composable
fun ConfirmDialog(
  title: String,
  message: String?,
  confirmLabel: String,
  destructive: Boolean,
  onConfirm: () -> Unit,
  onDismiss: () -> Unit,
) {
  // The wrapper lambda runs onConfirm first and onDismiss second, so the dialog closes after the
  // action; if onConfirm throws, onDismiss is not reached.
  AppDialog(title, confirmLabel, false, true, { onConfirm(); onDismiss() }, onDismiss) {
    if (message != null) {
      Text(text = message, color = Color(localPalette.current.secondary.toULong()), style = TextStyles.labelLarge)
    }
  }
}

/** Top bar: the title on the left, the actions on the right. */
@Composable
fun TopBar(title: String, actions: @Composable RowScope.() -> Unit) {
  val palette = localPalette.current
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .statusBarsPadding()
      .heightIn(min = 56.dp)
      .padding(start = Spacing.lg.dp, end = Spacing.xs.dp),
    verticalAlignment = Alignment.CenterVertically,
  ) {
    // weight(1f) gives the title all the width the actions leave free, so the actions stay pinned
    // to the right and a long title is cut to one line with an ellipsis.
    Text(
      text = title,
      modifier = Modifier.weight(1f),
      color = Color(palette.ink.toULong()),
      overflow = TextOverflow.Ellipsis,
      maxLines = 1,
      style = TextStyles.titleLarge,
    )
    actions()
  }
}

/** The three steps of a delivery (DeliveryStatuses.labels); the steps reached are in the accent colour. */
@Composable
fun StatusBadge(status: DeliveryStatus) {
  val palette = localPalette.current
  // reached is the index of the last label to colour. PICKED_UP gives 1, so labels 0 and 1 take
  // the accent colour and label 2 the tertiary one. DELIVERED gives 2 and lights labels 0 to 2.
  // Every other status, FAILED and CANCELLED included, gives 0, which still lights the first
  // label.
  val reached = when (status) {
    DeliveryStatus.PICKED_UP -> 1
    DeliveryStatus.DELIVERED -> 2
    else -> 0
  }
  Row(verticalAlignment = Alignment.CenterVertically) {
    DeliveryStatuses.labels.forEachIndexed { index, label ->
      if (index > 0) {
        MetaDot()
      }
      val color = if (index <= reached) palette.accent else palette.tertiary
      Text(text = label, color = Color(color.toULong()), style = TextStyles.labelSmall)
    }
  }
}

/** The small dot between two parts of a line. */
@Composable
fun MetaDot() {
  // A 3 dp circle; the padding comes before size, so it adds 6 dp of space on each side rather
  // than shrinking the dot.
  Box(
    modifier = Modifier
      .padding(horizontal = 6.dp)
      .size(3.dp)
      .background(Color(localPalette.current.tertiary.toULong()), CircleShape),
  )
}

/** A full-width outlined button; greyed out while disabled. */
@Composable
fun WideButton(
  text: String,
  onClick: () -> Unit,
  modifier: Modifier = Modifier,
  enabled: Boolean = true,
  cornerRadius: Dp = Radii.button,
) {
  val palette = localPalette.current
  val shape = RoundedCornerShape(cornerRadius)
  // Modifier order matters here. The border is drawn on the full shape, and clip keeps the click
  // ripple inside the rounded corners. Padding comes after clickable, so the padded area is still
  // tappable. When disabled, clickable ignores taps and the text turns tertiary.
  Box(
    modifier = modifier
      .heightIn(min = Spacing.rowMinHeight.dp)
      .border(1.dp, Color(palette.border.toULong()), shape)
      .clip(shape)
      .clickable(enabled = enabled, role = Role.Button, onClick = onClick)
      .padding(horizontal = Spacing.lg.dp),
    contentAlignment = Alignment.Center,
  ) {
    val color = if (enabled) palette.ink else palette.tertiary
    Text(text = text, color = Color(color.toULong()), style = TextStyles.bodyLarge)
  }
}

/** Explains why location is sent while the app is closed and opens the app's settings. */
@Composable
fun BackgroundLocationScreen(onResult: () -> Unit, onDismiss: () -> Unit) {
  val context = LocalContext.current
  // onOpen opens this app's own details page in system settings, using a package URI of the
  // running package. It then calls onResult at once, without learning whether the permission
  // changed. FLAG_ACTIVITY_NEW_TASK lets the start work even when the context is not an Activity.
  PermissionScreen(
    title = "Konum izni",
    text = "Vardiyanız açıkken konumunuz uygulama kapalıyken de gönderilir. Ayarlar'da konum izninin açık ve \"Tam konumu kullan\"ın seçili olduğundan emin olun.",
    onOpen = {
      context.startActivity(
        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
          .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
      )
      onResult()
    },
    onDismiss = onDismiss,
  )
}

/** Asks for the app to be left out of battery optimisation, so the shift's location keeps coming. */
@Composable
fun BatteryOptimizationScreen(onDismiss: () -> Unit) {
  val context = LocalContext.current
  // Opens the system's battery-optimisation settings list rather than a request for this app
  // alone, and reports no result; the page stays until Kapat or back runs onDismiss.
  PermissionScreen(
    title = "Pil optimizasyonu",
    text = "Telefonunuz uygulamayı arka planda durdurabilir. Vardiya boyunca konumun kesilmemesi için uygulamayı pil optimizasyonundan çıkarın.",
    onOpen = {
      context.startActivity(
        Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
      )
    },
    onDismiss = onDismiss,
  )
}

/** The privacy notice, from the menu's "Aydınlatma metni". */
@Composable
fun PrivacyNoticeScreen(onBack: () -> Unit) {
  val palette = localPalette.current
  // While this page is composed, the system back gesture runs onBack instead of leaving the
  // activity; the arrow button in the top bar runs the same callback.
  BackHandler(onBack = onBack)
  Column(modifier = Modifier.fillMaxSize().background(Color(palette.background.toULong()))) {
    TopBar(title = "Aydınlatma metni") { BackButton(onBack) }
    Column(
      modifier = Modifier
        .verticalScroll(rememberScrollState())
        .navigationBarsPadding()
        .padding(horizontal = Spacing.lg.dp, vertical = Spacing.md.dp),
      verticalArrangement = Arrangement.spacedBy(Spacing.sm.dp),
    ) {
      ConsentHeading()
    }
  }
}

/**
 * An icon button with the auto-mirrored back arrow, which flips in right-to-left layouts; its
 * content description labels it for screen readers.
 */
@Composable
fun BackButton(onBack: () -> Unit) {
  IconButton(onClick = onBack) {
    Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "Geri", tint = Color(localPalette.current.ink.toULong()))
  }
}

/**
 * Layout shared by both permission pages: the header at the top and the two buttons held at the
 * bottom by the weighted spacer. Status-bar and navigation-bar insets come before the outer
 * padding, so the content clears both bars.
 */
@Composable
private fun PermissionScreen(title: String, text: String, onOpen: () -> Unit, onDismiss: () -> Unit) {
  val palette = localPalette.current
  BackHandler(onBack = onDismiss)
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(Color(palette.background.toULong()))
      .statusBarsPadding()
      .navigationBarsPadding()
      .padding(horizontal = Spacing.xl.dp, vertical = Spacing.xl.dp),
    verticalArrangement = Arrangement.spacedBy(Spacing.lg.dp),
  ) {
    ScreenHeader(title, text)
    Spacer(modifier = Modifier.weight(1f))
    PrimaryButton("Ayarları aç", onOpen)
    SecondaryTextButton("Kapat", onDismiss, Color(palette.ink.toULong()), Modifier.fillMaxWidth())
  }
}
