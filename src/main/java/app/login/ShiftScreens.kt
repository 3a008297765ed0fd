/*
 * Builds the courier app's shift screens in Compose and parses cookie-style date text into UTC
 * milliseconds. The end-shift and summary dialogs read the shift service from AppServices, observe
 * its summary flow and draw it with ShiftSummaryContent; loadSummary mirrors a refresh into
 * caller-owned loading and error states. The permission screen observes LocationTracker's
 * permission state and re-reads it on every resume, so a change made in Settings shows up.
 * parseDateMillis walks the text token by token with dateTokenOffset and fills each time, day,
 * month and year field at most once from the patterns at the bottom.
 */
@file:JvmName("ShiftScreens")

package app.login

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.activity.compose.BackHandler
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.courier.format.TimeFormats
import app.courier.session.AppServices
import app.courier.session.HasActiveDeliveries
import app.courier.session.ShiftEnded
import app.courier.session.SyncFailed
import app.courier2.Spacing
import app.courier2.TextStyles
import app.courier.theme.CourierPalette
import app.tracking.LocationTracker
import app.tracking.PermissionState
import com.zalnonor.kurye.domain.InstantParser
import com.zalnonor.kurye.domain.ShiftSummary
import host.CourierHost
import kotlinx.coroutines.launch
import java.util.Calendar
import java.util.GregorianCalendar
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

/**
 * Vardiyayı bitirme dialogu: onaylanınca vardiya kapatılır, hata olursa
 * dialogun içinde gösterilir.
 */
@Composable
internal fun EndShiftDialog(
    onEnded: (ShiftSummary?) -> Unit,
    onDismiss: () -> Unit,
) {
    val services = AppServices.requireInstance()
    val courier by services.auth.courier.collectAsState()
    val shifts = services.shifts
    val ending by shifts.ending.collectAsState()
    val summary by shifts.summary.collectAsState()
    val scope = rememberCoroutineScope()
    var error by remember { mutableStateOf<String?>(null) }
    val colors = CourierPalette.current
    // Refreshes once when the dialog enters composition; runCatching discards any failure, so the
    // dialog still opens with whatever summary is already cached.
    LaunchedEffect(Unit) { runCatching { services.shifts.refresh() } }

    AppDialog(
        title = "Vardiyayı bitir",
        confirmLabel = "Vardiyayı bitir",
        busy = ending,
        dismissible = true,
        onConfirm = {
            scope.launch {
                // Clears the previous failure so a retry doesn't show a stale message. onEnded is
                // reached only once the shift has ended.
                error = null
                // The shift service reports the outcome as a result value rather than throwing, so
                // both refusal cases end up as inline text and the dialog stays open.
                when (val result = services.shifts.end()) {
                    is ShiftEnded -> onEnded(result.summary)
                    is HasActiveDeliveries -> error = result.message
                    is SyncFailed -> error = result.message
                }
            }
        },
        onDismiss = onDismiss,
    ) {
        val current = summary
        // The summary is drawn only while the courier has a shift and a summary has loaded;
        // otherwise the body holds at most the error line.
        if (courier?.shift != null && current != null) {
            ShiftSummaryContent(current)
        }
        error?.let { Text(it, color = colors.red, style = TextStyles.labelSmall) }
    }
}

/**
 * Konum izni ekranı. İzin "Her zaman" olduğunda [onReady] çağrılır; izin
 * reddedildiyse ya da yalnızca kullanırken verildiyse Ayarlar adımları gösterilir.
 */
@Composable
fun LocationPermissionScreen(onReady: () -> Unit, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val permission by LocationTracker.permissionStateView.collectAsState()
    // Sistem izin dialogu en az bir kez gösterildi mi
    var requested by remember { mutableStateOf(false) }
    val colors = CourierPalette.current

    val permissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
    ) { _ -> requested = true }

    // Ayarlar'dan dönünce izin durumunu yenile
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner gets a fresh observer and the old one is
    // removed in onDispose.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                LocationTracker.refreshPermissionState()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose { lifecycleOwner.lifecycle.removeObserver(observer) }
    }

    // Runs again each time the observed state changes, so onReady fires as soon as ALWAYS arrives,
    // including after returning from Settings.
    LaunchedEffect(permission) {
        if (permission == PermissionState.ALWAYS) {
            onReady()
        }
    }

    BackHandler(onBack = onDismiss)

    // Both denial and the when-in-use grant need the Settings steps; any other state not equal to
    // ALWAYS keeps the plain request path.
    val needsSettings = permission == PermissionState.DENIED || permission == PermissionState.WHEN_IN_USE
    val title = when (permission) {
        PermissionState.WHEN_IN_USE -> "\"Kesin konum\" gerekli"
        PermissionState.DENIED -> "Konum izni kapalı"
        else -> "Konum izni gerekli"
    }

    Column(
        Modifier.fillMaxSize()
            .background(colors.background)
            .statusBarsPadding()
            .navigationBarsPadding()
            .padding(horizontal = Spacing.xxl.dp)
            .padding(top = Spacing.xl.dp, bottom = Spacing.sm.dp),
        verticalArrangement = Arrangement.spacedBy(Spacing.lg.dp),
    ) {
        ScreenHeader(
            title,
            "Vardiyanız açıkken konumunuz operasyon panelinde görünür ve paketler buna göre atanır. Telefon cebinizdeyken de çalışır; bildirim alanında \"Vardiya açık\" görünür. Vardiya kapalıyken konum toplanmaz.",
        )
        if (needsSettings) {
            Column {
                ListDivider(null)
                NumberedStep(1, "Ayarlar'ı açın")
                ListDivider(null)
                NumberedStep(2, "İzinler → Konum'a dokunun")
                ListDivider(null)
                NumberedStep(3, "\"Uygulamayı kullanırken izin ver\"i seçin")
                ListDivider(null)
                NumberedStep(4, "\"Tam konumu kullan\" açık kalsın")
                ListDivider(null)
            }
        }
        Spacer(Modifier.weight(1f))
        Column(verticalArrangement = Arrangement.spacedBy(Spacing.xs.dp)) {
            val primaryLabel = when {
                permission == PermissionState.ALWAYS -> "Devam"
                // The first tap in a denied state still shows the system dialog; only after a
                // result has come back does the label switch to opening Settings.
                needsSettings && requested -> "Ayarları aç"
                else -> "Konum izni ver"
            }
            PrimaryButton(
                primaryLabel,
                onClick = {
                    when {
                        permission == PermissionState.ALWAYS -> onReady()
                        // NEW_TASK is added because the context comes from LocalContext and the
                        // settings page opens for this app's own package.
                        needsSettings && requested -> context.startActivity(
                            Intent(
                                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                                Uri.fromParts("package", context.packageName, null),
                            ).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
                        )
                        else -> permissionLauncher.launch(
                            arrayOf(
                                Manifest.permission.ACCESS_FINE_LOCATION,
                                Manifest.permission.ACCESS_COARSE_LOCATION,
                            ),
                        )
                    }
                },
            )
            SecondaryTextButton("Vazgeç", onDismiss, colors.secondary, Modifier.fillMaxWidth())
        }
    }
}

/**
 * Vardiya özeti dialogu: açılışta özeti yeniden yükler.
 */
@Composable
internal fun ShiftSummaryDialog(onDismiss: () -> Unit) {
    val shifts = AppServices.requireInstance().shifts
    val summary by shifts.summary.collectAsState()
    val scope = rememberCoroutineScope()
    // Plain MutableState holders instead of delegated vars, because loadSummary writes to them
    // from outside this composable.
    val error = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val colors = CourierPalette.current
    LaunchedEffect(Unit) { loadSummary(shifts, loading, error) }

    AppDialog(
        title = "Vardiya özeti",
        confirmLabel = null,
        busy = false,
        dismissible = true,
        onConfirm = {},
        onDismiss = onDismiss,
        dismissLabel = "Kapat",
    ) {
        val current = summary
        // A loaded summary wins even while a reload runs, so the spinner appears only with no
        // summary yet, and the error only once loading has finished without one.
        when {
            current != null -> ShiftSummaryContent(current)
            loading.value -> CircularProgressIndicator()
            else -> error.value?.let { message ->
                // Hata metnine dokunmak yeniden yükler
                Text(
                    message,
                    modifier = Modifier.clickable { scope.launch { loadSummary(shifts, loading, error) } },
                    color = colors.red,
                    style = TextStyles.labelSmall,
                )
            }
        }
    }
}

@Composable
internal fun ShiftSummaryContent(summary: ShiftSummary) {
    val colors = CourierPalette.current
    // A missing or unformattable start shows a dash; for the end, a null from formatting shows
    // "sürüyor".
    val start = TimeFormats.format(InstantParser.parse(summary.startedAt)) ?: "—"
    val endedAt = summary.endedAt
    val end = TimeFormats.format(InstantParser.parse(endedAt)) ?: "sürüyor"
    // The label follows endedAt alone, even if formatting of the end time fell back to the ongoing
    // text.
    val label = if (endedAt == null) "Açık vardiya" else "Son vardiya"
    Text(label, color = colors.secondary, style = TextStyles.labelSmall)
    Text(
        "$start – $end",
        modifier = Modifier.padding(bottom = Spacing.md.dp),
        color = colors.ink,
        style = TextStyle(fontSize = 28.sp, fontWeight = FontWeight.SemiBold, fontFeatureSettings = "tnum"),
    )
    ListDivider(null)
    StatRow("Teslim edilen paket", summary.deliveredCount.toString())
    ListDivider(null)
    val failed = summary.failedCount
    // A failed count above zero is drawn red; zero stays in the ink color.
    StatRow("Teslim edilemeyen", failed.toString(), if (failed > 0) colors.red else colors.ink)
    ListDivider(null)
    StatRow("Nakit tahsilat", summary.cashTotal.formatted())
    ListDivider(null)
    StatRow("Kart tahsilat", summary.cardTotal.formatted())
    ListDivider(null)
    val online = summary.onlineCount
    // The online-paid row and its divider are left out when the count is zero.
    if (online > 0) {
        StatRow("Online ödenmiş paket", online.toString())
        ListDivider(null)
    }
    Text(
        "Nakdi şubeye teslim edin. Kart toplamı POS gün sonu raporuyla karşılaştırılır.",
        modifier = Modifier.padding(top = Spacing.md.dp),
        color = colors.secondary,
        style = TextStyles.labelSmall,
    )
}

/**
 * Özeti yeniler; yüklenme ve hata durumlarını verilen state'lere yazar.
 */
suspend fun loadSummary(
    shifts: CourierHost,
    loading: MutableState<Boolean>,
    error: MutableState<String?>,
) {
    // The caller's loading flag is set before the refresh starts, and finally clears it on success
    // or failure.
    loading.value = true
    try {
        shifts.refresh()
        error.value = null
    } catch (e: Exception) {
        // Any Exception from refresh becomes a user-facing message; a later success sets the error
        // back to null.
        error.value = ErrorMessages.messageFor(e)
    } finally {
        loading.value = false
    }
}

/**
 * [start, end) aralığında tarih karakteri olan (invert ise olmayan) ilk konumu döner.
 */
fun dateTokenOffset(start: Int, end: Int, input: String, invert: Boolean): Int {
    // Only indices in start until end are checked; if none qualifies the result is end, which ends
    // the caller's loop.
    for (i in start until end) {
        val c = input[i]
        // Date characters are digits, ASCII letters, ':' and control or non-ASCII characters other
        // than tab; tab, space and punctuation act as delimiters.
        val dateCharacter = (c < ' ' && c != '\t') || c >= '\u007f' ||
            c in '0'..'9' || c in 'a'..'z' || c in 'A'..'Z' || c == ':'
        // With invert false this finds where a token starts; with invert true it finds the first
        // delimiter, where the token ends.
        if (dateCharacter == !invert) {
            return i
        }
    }
    return end
}

/**
 * Saat, gün, ay ve yıl parçalarından oluşan tarih metnini UTC milisaniyeye çevirir.
 */
fun parseDateMillis(input: String, end: Int): Long {
    // Only input[0, end) is read. Example "Wed, 09 Jun 2021 10:18:14 GMT": tokens "Wed", "09",
    // "Jun", "2021", "10:18:14", "GMT" give day 9, month 6, year 2021 and 10:18:14; "Wed" and
    // "GMT" match nothing.
    var pos = dateTokenOffset(0, end, input, false)

    // -1 marks a field as not found yet; each check below fills a field only once, so later
    // matching tokens are ignored.
    var hour = -1
    var minute = -1
    var second = -1
    var dayOfMonth = -1
    var month = -1
    var year = -1
    val matcher = TIME_PATTERN.matcher(input)

    while (pos < end) {
        val tokenEnd = dateTokenOffset(pos + 1, end, input, true)
        // The region limits matches() to one token, which must fit the pattern in full; usePattern
        // keeps the region while switching patterns.
        matcher.region(pos, tokenEnd)

        // Order matters: a two-digit token becomes the day before it can be taken as the year, so
        // "09 Jun 21" yields day 9 and year 2021.
        when {
            hour == -1 && matcher.usePattern(TIME_PATTERN).matches() -> {
                hour = matcher.group(1).toInt()
                minute = matcher.group(2).toInt()
                second = matcher.group(3).toInt()
            }
            dayOfMonth == -1 && matcher.usePattern(DAY_OF_MONTH_PATTERN).matches() -> {
                dayOfMonth = matcher.group(1).toInt()
            }
            month == -1 && matcher.usePattern(MONTH_PATTERN).matches() -> {
                val monthString = matcher.group(1).lowercase(Locale.US)
                // The month number is the match's offset within the source text of MONTH_PATTERN divided
                // by four, so it relies on that text's exact layout; Calendar.MONTH below takes
                // month - 1.
                month = MONTH_PATTERN.pattern().indexOf(monthString) / 4
            }
            year == -1 && matcher.usePattern(YEAR_PATTERN).matches() -> {
                year = matcher.group(1).toInt()
            }
        }

        // Skips the delimiter at tokenEnd and any further delimiters to reach the next token.
        pos = dateTokenOffset(tokenEnd + 1, end, input, false)
    }

    // İki haneli yıllar: 70-99 → 1900'ler, 0-69 → 2000'ler
    if (year in 70..99) year += 1900
    // A year left at -1 matches neither range and fails the first require below; for example 85
    // becomes 1985 and 21 becomes 2021.
    if (year in 0..69) year += 2000

    // Each failed require throws IllegalArgumentException; years from 100 to 1600 are rejected as
    // well.
    require(year >= 1601)
    require(month != -1)
    require(dayOfMonth in 1..31)
    require(hour in 0..23)
    require(minute in 0..59)
    require(second in 0..59)

    return GregorianCalendar(UTC).apply {
        // Non-lenient mode makes impossible dates such as day 31 in a 30-day month throw when
        // timeInMillis is read, instead of rolling over.
        isLenient = false
        set(Calendar.YEAR, year)
        set(Calendar.MONTH, month - 1)
        set(Calendar.DAY_OF_MONTH, dayOfMonth)
        set(Calendar.HOUR_OF_DAY, hour)
        set(Calendar.MINUTE, minute)
        set(Calendar.SECOND, second)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}

// The cookie-date patterns of OkHttp's Cookie, which keeps its own private.
private val YEAR_PATTERN = Pattern.compile("(\\d{2,4})[^\\d]*")
private val MONTH_PATTERN = Pattern.compile("(?i)(jan|feb|mar|apr|may|jun|jul|aug|sep|oct|nov|dec).*")
private val DAY_OF_MONTH_PATTERN = Pattern.compile("(\\d{1,2})[^\\d]*")
private val TIME_PATTERN = Pattern.compile("(\\d{1,2}):(\\d{1,2}):(\\d{1,2})[^\\d]*")
/**
 * The GMT zone gives UTC, so the result carries no local offset.
 */
private val UTC = TimeZone.getTimeZone("GMT")
