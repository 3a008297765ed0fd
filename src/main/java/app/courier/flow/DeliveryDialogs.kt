/*
 * Compose dialogs for the courier delivery flow, each built on ActionSheet with its own remembered
 * loading and error state. On confirm, each dialog launches the supplied suspend callback in a
 * coroutine from rememberCoroutineScope. Loading is set first and cleared in finally, and a thrown
 * exception's message becomes the error state handed to the sheet content. DeliveredDialog and
 * NotDeliveredDialog derive their submit value and button enablement on every recomposition from
 * remembered states that their sheet bodies edit. ScanPackageDialog starts a QR scan through
 * scanQrCode as soon as it enters composition, and pickupTitle builds a Turkish "take from" label
 * for the pickup point.
 */
@file:JvmName("DeliveryDialogs")

package app.courier.flow

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import app.courier2.localPalette
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import com.zalnonor.kurye.domain.Delivery
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import com.zalnonor.kurye.domain.PaymentMethod
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.math.abs

/**
 * Collects the delivery outcome: payment method, collected amount in minor units and, when the
 * amount differs from the expected one, a reason. Online orders skip method and amount entirely.
 */
@Composable
fun DeliveredDialog(
    delivery: Delivery,
    onSubmit: suspend (DeliveryOutcome) -> Unit,
    onDismiss: () -> Unit,
) {
    val palette = localPalette.current
    val scope = rememberCoroutineScope()

    val method = delivery.payment.parseType()
    val isOnlineOrder = method == PaymentMethod.ONLINE
    val expectedCollect = delivery.collectAmount()

    // Kart dışındaki her yöntem başlangıçta nakit olarak seçilir.
    val selectedMethodState = remember {
        mutableStateOf(if (method != PaymentMethod.CARD) PaymentMethod.CASH else PaymentMethod.CARD)
    }
    val selectedMethod by selectedMethodState
    // Seeds the amount field from the expected amount, split into lira and two-digit kuruş, so
    // 25050 becomes "250,50" and 500 becomes "5,00". Because remember has no key, the text is
    // computed only once per composition.
    val amountTextState = remember { mutableStateOf((expectedCollect.minor / 100).toString() + "," + (abs(expectedCollect.minor % 100)).toString().padStart(2, '0')) }
    val amountText by amountTextState
    val reasonState = remember { mutableStateOf("") }
    val reason by reasonState
    var loading by remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState

    // "1.250,50", "250.5", "₺250" gibi girdileri kuruşa çevirir; geçersizse null.
    fun parseLira(input: String): Int? {
        // Strips the currency sign, "TL" and spaces, and an input left empty returns null.
        val text = input.trim().replace("₺", "").replace("TL", "").replace(" ", "").ifEmpty { return null }
        // A comma marks the decimal part and dots are thousands separators. Without a comma, a
        // single dot followed by at most two digits is decimal, and any other dot is a thousands
        // separator. For example, "1.250,50" becomes "1250.50", "250.5" stays, and "1.250" becomes
        // "1250".
        val normalized = when {
            text.contains(",") -> text.replace(".", "").replace(",", ".")
            text.indexOf('.') >= 0 && (text.substringAfter('.').length > 2 || text.count { it == '.' } != 1) -> text.replace(".", "")
            else -> text
        }
        val parts = normalized.split(".")
        // Rejects anything but digits around at most one dot, so signs, letters and "1,2,3"
        // (normalized to "1.2.3") give null.
        if (parts.size > 2 || parts[0].isEmpty() || parts.any { it.any { c -> !c.isDigit() } }) return null
        val lira = parts[0].toLongOrNull() ?: return null
        val kurus = parts.getOrNull(1) ?: ""
        if (kurus.length > 2) return null
        // Pads the kuruş on the right, so "250.5" gives 250*100+50 = 25050 rather than 25005.
        val total = lira * 100 + kurus.padEnd(2, '0').ifEmpty { "00" }.toInt()
        return if (total <= Int.MAX_VALUE) total.toInt() else null
    }

    // Online siparişte tutar sorulmaz; nakitte beklenen tutar alınır, diğerlerinde girilen tutar.
    val amount: Int? = when {
        // Online orders submit 0, and cash always submits the expected amount. That means
        // amountChanged can only become true for a non-cash method with a typed amount.
        isOnlineOrder -> 0
        selectedMethod == PaymentMethod.CASH -> expectedCollect.minor
        else -> parseLira(amountText)
    }
    // An unparseable amount does not count as changed. Its error comes from the amount == null
    // branch below instead.
    val amountChanged = !isOnlineOrder && amount != null && amount != expectedCollect.minor
    val methodChanged = !isOnlineOrder && selectedMethod != method
    // Tutar beklenenden farklıysa sebep zorunlu.
    val validationError = when {
        isOnlineOrder -> null
        amount == null -> "Tutarı 250,00 biçiminde girin."
        amountChanged && reason.isBlank() -> "Tutar farklı: sebep yazın."
        else -> null
    }

    // PaymentSheet writes into the remembered states. Each write recomposes this function, which
    // recomputes amount, amountChanged and validationError.
    ActionSheet(
        title = "Teslim · ${delivery.shortNumber()}",
        confirmLabel = "Teslim ettim",
        loading = loading,
        enabled = validationError == null,
        onConfirm = {
            if (validationError == null && amount != null) {
                scope.launch {
                    loading = true
                    error = null
                    try {
                        // The method is null for online orders, and the reason is sent trimmed
                        // only when the amount differs. Unlike ConfirmPackageDialog, success here
                        // does not call onDismiss.
                        onSubmit(
                            DeliveryOutcome(
                                if (isOnlineOrder) null else selectedMethod,
                                amount,
                                if (amountChanged) reason.trim() else null,
                            )
                        )
                    } catch (e: Exception) {
                        // An exception without a message leaves error null.
                        error = e.message
                    } finally {
                        loading = false
                    }
                }
            }
        },
        onDismiss = onDismiss,
        // The sheet body edits the method, amount and reason states itself.
        sheetContent = {
            PaymentSheet(
                isOnlineOrder,
                amountChanged,
                validationError,
                palette,
                methodChanged,
                method,
                selectedMethodState,
                delivery,
                amount,
                amountTextState,
                reasonState,
                errorState,
            ).invoke(this, currentComposer, 0)
        },
    )
}

// "Teslim edilemedi" sebepleri; "Diğer" seçilince serbest metin zorunlu.
@JvmField
val FAILURE_REASONS = listOf("Müşteri yok", "Adres yanlış", "Müşteri reddetti", "Diğer")

/**
 * Asks why a delivery failed and submits one reason string built from a picked FAILURE_REASONS
 * entry and an optional note.
 */
@Composable
fun NotDeliveredDialog(
    onSubmit: suspend (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val reasonState = remember { mutableStateOf<String?>(null) }
    val reason by reasonState
    val noteState = remember { mutableStateOf("") }
    val note by noteState
    var loading by remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState

    val selected = reason
    // A fixed reason is sent as is, while "Diğer" needs a non-blank note. For example, a note of "
    // kapı kilitli " sends "Diğer: kapı kilitli". With no pick, or a blank note, sent stays null
    // and the button is disabled.
    val sent: String? = when {
        selected == null -> null
        selected == "Diğer" -> note.trim().takeIf { it.isNotEmpty() }?.let { "Diğer: $it" }
        else -> selected
    }

    ActionSheet(
        title = "Teslim edilemedi",
        confirmLabel = "Teslim edilemedi",
        loading = loading,
        enabled = sent != null,
        onConfirm = {
            if (sent != null) {
                scope.launch {
                    loading = true
                    error = null
                    try {
                        onSubmit(sent)
                    } catch (e: Exception) {
                        error = e.message
                    } finally {
                        loading = false
                    }
                }
            }
        },
        onDismiss = onDismiss,
        // The sheet body sets the reason and the note itself.
        sheetContent = { DeliveryActionContent(reasonState, noteState, errorState).invoke(this, currentComposer, 0) },
    )
}

@Composable
fun ScanPackageDialog(
    delivery: Delivery,
    onScanned: suspend (String) -> Unit,
    onDismiss: () -> Unit,
) {
    val palette = localPalette.current
    // If the context is not an Activity, startScan returns at once, and neither the automatic nor
    // the button scan does anything.
    val activity = LocalContext.current as? Activity
    val scope = rememberCoroutineScope()
    var loading by remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState

    fun startScan() {
        if (activity == null) return
        scope.launch {
            loading = true
            error = null
            try {
                // A scan with no raw value is dropped silently. A user cancel throws instead of
                // returning, and the finally block still clears loading. A thrown onScanned shows
                // its message.
                scanQrCode(activity)
                    .onSuccess { code -> if (code != null) try { onScanned(code) } catch (e: Exception) { error = e.message } }
                    .onFailure { e -> error = e.message }
            } finally {
                loading = false
            }
        }
    }

    // Diyalog açılınca tarama kendiliğinden başlar; buton yeniden dener.
    LaunchedEffect(Unit) {
        startScan()
    }

    ActionSheet(
        title = "Paketi al · ${delivery.shortNumber()}",
        confirmLabel = "QR'ı okut",
        loading = loading,
        enabled = true,
        onConfirm = { startScan() },
        onDismiss = onDismiss,
        sheetContent = { QrScanSheet(palette, errorState).invoke(this, currentComposer, 0) },
    )
}

@Composable
fun ConfirmPackageDialog(
    delivery: Delivery,
    onConfirm: suspend () -> Unit,
    onDismiss: () -> Unit,
) {
    val palette = localPalette.current
    val scope = rememberCoroutineScope()
    var loading by remember { mutableStateOf(false) }
    val errorState = remember { mutableStateOf<String?>(null) }
    var error by errorState

    ActionSheet(
        title = "Paket · ${delivery.shortNumber()}",
        confirmLabel = "Evet, üzerime al",
        loading = loading,
        enabled = true,
        onConfirm = {
            scope.launch {
                loading = true
                error = null
                try {
                    // onDismiss runs only after onConfirm returns without throwing. On failure the
                    // sheet stays open and shows the error.
                    onConfirm()
                    onDismiss()
                } catch (e: Exception) {
                    error = e.message
                } finally {
                    loading = false
                }
            }
        },
        onDismiss = onDismiss,
        sheetContent = { DeliveryDetailsSheet(delivery, palette, errorState).invoke(this, currentComposer, 0) },
    )
}

// Alış noktası adına ayrılma eki ekler ("... 'dan al"); büyük harfli kısaltmalarda
// yalnızca 'K' ile bitenler kalın ünlüyle okunur.
fun pickupTitle(delivery: Delivery): String? {
    // A delivery without a pickup has no title.
    val pickup = delivery.pickup ?: return null
    var name = pickup.name.trim()
    val lastWord = name.split(" ").lastOrNull()?.takeIf { it.isNotEmpty() }
    if (lastWord != null) {
        var frontVowel = true
        var hardConsonant = false
        // For uppercase or digit-only words longer than one character, such as "THK" or "A1", only
        // a final 'K' takes the back-vowel "dan". The consonant stays soft, so "ABC" gives
        // "ABC'den".
        if (lastWord.length > 1 && lastWord.all { it.isUpperCase() || it.isDigit() }) {
            frontVowel = lastWord.last().uppercaseChar() != 'K'
        } else {
            // Turkish lowercasing maps 'I' to 'ı', so the vowel checks see the dotless vowel.
            val lower = lastWord.lowercase(Locale("tr"))
            val lastVowel = lower.lastOrNull { it in "aeıioöuü" }
            // A word with no vowels counts as front-vowel, giving "den".
            frontVowel = lastVowel?.let { it in "eiöü" } ?: true
            hardConsonant = lower.lastOrNull()?.let { it in "fstkçşhp" } ?: false
        }
        // For example, "Depo" gives "Depo'dan", "Şube" gives "Şube'den" and "Market" gives
        // "Market'ten".
        name = name + "'" + (if (hardConsonant) "t" else "d") + (if (frontVowel) "en" else "an")
    }
    return "$name al"
}

// Google Play hizmetlerinin tarayıcısıyla QR okur; iptalde coroutine iptal edilir.
suspend fun scanQrCode(activity: Activity): Result<String?> =
    suspendCancellableCoroutine { cont ->
        val options = GmsBarcodeScannerOptions.Builder()
            .setBarcodeFormats(Barcode.FORMAT_QR_CODE)
            .build()
        // A success resumes with the barcode's raw value, which may be null. A failure resumes
        // with Result.failure instead of throwing, and a cancel cancels the waiting coroutine, so
        // the caller sees a CancellationException.
        GmsBarcodeScanning.getClient(activity, options).startScan()
            .addOnSuccessListener { barcode -> cont.resume(Result.success(barcode.rawValue)) }
            .addOnFailureListener { e -> cont.resume(Result.failure(e)) }
            .addOnCanceledListener { cont.cancel() }
    }
