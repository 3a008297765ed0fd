// Stand-in for the courier API server (…/api/v1/courier/): plain HTTP on 127.0.0.1, state in memory,
// the {data, meta} envelope and the {error: {type, code, message, fields}} body, snake_case keys.
package kurye.stub

import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.math.BigDecimal
import java.net.InetAddress
import java.net.InetSocketAddress
import java.time.Instant
import java.time.temporal.ChronoUnit
import java.util.UUID
import kotlin.random.Random
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonArray
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.doubleOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.put
import kotlinx.serialization.json.putJsonArray
import kotlinx.serialization.json.putJsonObject

/**
 * The state outlives stop(): stop() then start(samePort) is the server going down and coming back.
 * Seeded with courier 7 (phone 5321234567), two deliveries of theirs, one closed and two pool items.
 */
class CourierApiServer {
    private var http: HttpServer? = null
    var port = 0
        private set
    val baseUrl: String get() = "http://127.0.0.1:$port"

    /** What version-check (and me's app_version) answers. */
    @Volatile var updateRequired = false

    /** What the courier's settings answer for qr_pickup: the panel asks for the package's QR code on pick-up. */
    @Volatile var qrPickup = false

    private class Refusal(val status: Int, val type: String, val code: String, message: String,
                          val fields: Map<String, String> = emptyMap(), val retryAfter: String? = null) : Exception(message)
    private class Answer(val status: Int, val body: String, val retryAfter: String? = null)
    private class Courier(val id: Int, val name: String, val phone: String) {
        var consent = false
        var active = true
        var permission: String? = null
    }
    private class Parcel(var data: JsonObject, var courierId: Int?) {
        var shiftId: Int? = null
        val id get() = (data["id"] as JsonPrimitive).intOrNull!!
        val status get() = str(data, "status")
    }
    private class Shift(val id: Int, val courierId: Int, val startedAt: String) {
        var endedAt: String? = null
    }

    private val couriers = mutableListOf(Courier(7, "Emre Yıldız", "5321234567"))
    private val otps = mutableMapOf<String, String>()
    private val tokens = mutableMapOf<String, Int>()
    private val parcels = mutableListOf<Parcel>()
    private val shifts = mutableListOf<Shift>()
    private val replays = mutableMapOf<String, Pair<String, JsonElement>>()
    private val scripted = mutableMapOf<String, ArrayDeque<Answer>>()
    private val recordedLocations = mutableListOf<JsonObject>()
    private val registrations = mutableListOf<JsonObject>()
    private val requestLog = mutableListOf<String>()

    init { seed() }

    fun start(port: Int = 0): CourierApiServer {
        val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        server.createContext(PREFIX) { exchange -> exchange.use { handle(it) } }
        server.start()
        this.port = server.address.port
        http = server
        return this
    }

    fun stop() {
        http?.stop(0)
        http = null
    }

    /** The code the last request-otp made for this phone (any spelling of the number). */
    @Synchronized fun lastOtp(phone: String): String? = otps[normalize(phone)]

    /** The next call to [path] (e.g. "me", "deliveries/101/delivered") answers this error instead. */
    @Synchronized fun failNext(path: String, status: Int, code: String = "ERROR", message: String = "", retryAfter: String? = null) {
        scripted.getOrPut(path) { ArrayDeque() }.add(Answer(status, errorBody("scripted", code, message), retryAfter))
    }

    /** The next call to [path] answers this raw body (e.g. one that is not JSON). */
    @Synchronized fun answerNext(path: String, status: Int, body: String) {
        scripted.getOrPut(path) { ArrayDeque() }.add(Answer(status, body))
    }

    /** Every point accepted by `locations`, as received. */
    val locations: List<JsonObject> @Synchronized get() = recordedLocations.toList()
    /** The device-token registrations still in force (logout with the token and deactivate drop them). */
    val deviceTokens: List<JsonObject> @Synchronized get() = registrations.toList()
    /** "METHOD path" of every request, in order. */
    val requests: List<String> @Synchronized get() = requestLog.toList()

    private fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix(PREFIX)
        val text = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
        val answer = synchronized(this) {
            requestLog += "${exchange.requestMethod} $path"
            scripted[path]?.removeFirstOrNull() ?: try {
                val body = if (text.isBlank()) JsonObject(emptyMap()) else Json.parseToJsonElement(text) as? JsonObject
                    ?: throw Refusal(400, "bad_request", "INVALID_BODY", "İstek gövdesi bir JSON nesnesi olmalı.")
                val (data, meta) = route(exchange.requestMethod, path, exchange.requestHeaders.getFirst("Authorization"),
                    exchange.requestHeaders.getFirst("Idempotency-Key"), body)
                Answer(200, buildJsonObject { put("data", data); put("meta", meta) }.toString())
            } catch (e: Refusal) {
                Answer(e.status, errorBody(e.type, e.code, e.message!!, e.fields), e.retryAfter)
            } catch (e: IllegalArgumentException) {
                // Json.parseToJsonElement's SerializationException is one of these.
                Answer(400, errorBody("bad_request", "INVALID_JSON", "İstek gövdesi okunamadı."))
            } catch (e: RuntimeException) {
                Answer(500, errorBody("server", "INTERNAL", e.toString()))
            }
        }
        val bytes = answer.body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.set("Content-Type", "application/json; charset=utf-8")
        answer.retryAfter?.let { exchange.responseHeaders.set("Retry-After", it) }
        exchange.sendResponseHeaders(answer.status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }

    private fun route(method: String, path: String, authorization: String?, idempotencyKey: String?,
                      body: JsonObject): Pair<JsonElement, JsonObject> {
        val noMeta = JsonObject(emptyMap())
        when ("$method $path") {
            "GET app/version-check" -> return versionInfo() to noMeta
            "POST auth/request-otp" -> return requestOtp(body) to noMeta
            "POST auth/verify-otp" -> return verifyOtp(body) to noMeta
        }
        val token = authorization?.removePrefix("Bearer ")?.trim()
        val courier = couriers.firstOrNull { it.id == tokens[token] && it.active }
            ?: throw Refusal(401, "authentication", "UNAUTHENTICATED", "Oturumunuz sona erdi. Lütfen tekrar giriş yapın.")
        val segments = path.split('/')
        val data: JsonElement = when {
            method == "POST" && path == "auth/logout" -> logout(courier, token!!, body)
            method == "GET" && path == "me" -> courierJson(courier)
            method == "POST" && path == "me/deactivate" -> deactivate(courier)
            method == "POST" && path == "consent" -> consent(courier, body)
            method == "POST" && path == "device-token" -> registerDevice(courier, body)
            method == "POST" && path == "shift/start" -> startShift(courier, body)
            method == "POST" && path == "shift/end" -> endShift(courier)
            method == "GET" && path == "shift/summary" -> shiftSummary(courier)
            method == "POST" && path == "locations" -> uploadLocations(courier, body)
            method == "GET" && path == "deliveries" -> deliveryList(courier)
            method == "GET" && path == "pool" -> pool(courier)
            method == "GET" && segments.size == 2 && segments[0] == "deliveries" -> ownParcel(courier, segments[1]).data
            method == "POST" && segments.size == 3 && segments[0] == "pool" && segments[2] == "claim" -> claim(courier, segments[1])
            method == "POST" && segments.size == 3 && segments[0] == "deliveries" && segments[2] in ACTIONS -> {
                // The same key for the same call answers the first result again, without acting twice.
                val replay = idempotencyKey?.let { replays[it] }
                if (replay != null) {
                    if (replay.first != "${courier.id} $path") {
                        throw Refusal(422, "validation", "IDEMPOTENCY_KEY_REUSED", "Bu işlem anahtarı başka bir istekte kullanıldı.")
                    }
                    return replay.second to buildJsonObject { put("replayed", true) }
                }
                val result = act(courier, ownParcel(courier, segments[1]), segments[2], body)
                idempotencyKey?.let { replays[it] = "${courier.id} $path" to result }
                return result to buildJsonObject { put("replayed", false) }
            }
            else -> throw Refusal(404, "not_found", "NOT_FOUND", "İstenen adres bulunamadı.")
        }
        return data to noMeta
    }

    // ---- auth, profile, device ----

    private fun requestOtp(body: JsonObject): JsonElement {
        val phone = normalize(str(body, "phone").orEmpty())
        if (phone.length != 10 || !phone.startsWith("5")) {
            throw invalid("phone", "Geçerli bir cep telefonu numarası girin.")
        }
        val courier = couriers.firstOrNull { it.phone == phone } ?: throw invalid("phone", "Bu numaraya kayıtlı kurye bulunamadı.")
        if (!courier.active) throw Refusal(403, "forbidden", "ACCOUNT_DEACTIVATED", "Bu hesap kapatılmış.")
        otps[phone] = "%06d".format(Random.nextInt(1_000_000))
        return buildJsonObject { put("sent", true) }
    }

    private fun verifyOtp(body: JsonObject): JsonElement {
        val phone = normalize(str(body, "phone").orEmpty())
        val code = str(body, "code")
        if (code.isNullOrBlank() || otps[phone] != code) throw invalid("code", "Kod hatalı veya süresi dolmuş.")
        otps.remove(phone)
        val courier = couriers.first { it.phone == phone }
        val token = UUID.randomUUID().toString().replace("-", "")
        tokens[token] = courier.id
        return buildJsonObject { put("token", token); put("courier", courierJson(courier)) }
    }

    private fun logout(courier: Courier, token: String, body: JsonObject): JsonElement {
        tokens.remove(token)
        str(body, "device_token")?.let { device -> registrations.removeAll { str(it, "token") == device && it.int("courier_id") == courier.id } }
        return JsonObject(emptyMap())
    }

    private fun deactivate(courier: Courier): JsonElement {
        courier.active = false
        tokens.values.removeAll { it == courier.id }
        registrations.removeAll { it.int("courier_id") == courier.id }
        return JsonObject(emptyMap())
    }

    private fun consent(courier: Courier, body: JsonObject): JsonElement {
        if (str(body, "accepted") != "true") throw invalid("accepted", "Devam etmek için konum izni onayı gerekli.")
        courier.consent = true
        return buildJsonObject { put("location_consent_given", true) }
    }

    private fun registerDevice(courier: Courier, body: JsonObject): JsonElement {
        val token = str(body, "token")
        if (token.isNullOrBlank()) throw invalid("token", "Cihaz anahtarı boş olamaz.")
        registrations.removeAll { str(it, "token") == token }
        registrations += JsonObject(body + ("courier_id" to JsonPrimitive(courier.id)))
        return buildJsonObject { put("registered", true) }
    }

    private fun versionInfo() = buildJsonObject {
        put("update_required", updateRequired)
        put("store_url", "https://play.google.com/store/apps/details?id=com.zalnonor.kurye")
    }

    private fun courierJson(courier: Courier) = buildJsonObject {
        put("id", courier.id)
        put("name", courier.name)
        put("phone", courier.phone)
        put("location_consent_given", courier.consent)
        courier.permission?.let { put("location_permission", it) }
        openShift(courier)?.let { shift -> putJsonObject("shift") { put("id", shift.id); put("started_at", shift.startedAt) } }
        putJsonArray("branches") { add(BRANCH) }
        put("app_version", versionInfo())
        putJsonObject("shift_plan") { put("name", "Akşam"); put("starts_at", "17:00"); put("ends_at", "01:00"); put("break_minutes", 30) }
        if (openShift(courier) != null && active(courier).isNotEmpty()) put("end_shift_block_reason", ACTIVE_BLOCK)
        putJsonObject("settings") { put("assignment_mode", "self"); put("qr_pickup", qrPickup); put("location_interval_seconds", INTERVAL) }
    }

    // ---- shift and location ----

    private fun openShift(courier: Courier) = shifts.lastOrNull { it.courierId == courier.id && it.endedAt == null }

    private fun shiftInfo(shift: Shift) = buildJsonObject {
        put("id", shift.id)
        put("started_at", shift.startedAt)
        shift.endedAt?.let { put("ended_at", it) }
    }

    private fun startShift(courier: Courier, body: JsonObject): JsonElement {
        if (openShift(courier) != null) throw Refusal(409, "conflict", "SHIFT_ALREADY_OPEN", "Zaten açık bir vardiyanız var.")
        str(body, "location_permission")?.let { courier.permission = it }
        val shift = Shift((shifts.maxOfOrNull { it.id } ?: 500) + 1, courier.id, now())
        shifts += shift
        return shiftInfo(shift)
    }

    private fun endShift(courier: Courier): JsonElement {
        val shift = openShift(courier) ?: throw Refusal(409, "conflict", "NO_OPEN_SHIFT", "Açık bir vardiya yok.")
        if (active(courier).isNotEmpty()) throw Refusal(409, "conflict", "ACTIVE_DELIVERIES", ACTIVE_BLOCK)
        shift.endedAt = now()
        return JsonArray(listOf(shiftInfo(shift)))
    }

    /** The open shift, else the last one ended. */
    private fun shiftSummary(courier: Courier): JsonElement {
        val shift = openShift(courier) ?: shifts.lastOrNull { it.courierId == courier.id }
            ?: throw Refusal(404, "not_found", "NO_SHIFT", "Henüz vardiya kaydı yok.")
        val closed = parcels.filter { it.shiftId == shift.id }
        val delivered = closed.filter { it.status == "delivered" }
        fun collected(type: String) = delivered.filter { str(payment(it), "collected_type") == type }
        return buildJsonObject {
            put("shift_id", shift.id)
            put("started_at", shift.startedAt)
            shift.endedAt?.let { put("ended_at", it) }
            put("delivered_count", delivered.size)
            put("failed_count", closed.count { it.status == "failed" })
            put("cash_total", money(collected("cash").sumOf { minor(payment(it)["collected_amount"]) }))
            put("card_total", money(collected("card").sumOf { minor(payment(it)["collected_amount"]) }))
            put("online_count", collected("online").size)
        }
    }

    private fun uploadLocations(courier: Courier, body: JsonObject): JsonElement {
        val points = body["points"] as? JsonArray ?: throw invalid("points", "Konum listesi eksik.")
        str(body, "location_permission")?.let { courier.permission = it }
        val onShift = openShift(courier) != null
        // Off shift the points are not kept; on_shift=false tells the app to stop sending.
        if (onShift) points.forEach { recordedLocations += it as? JsonObject ?: throw invalid("points", "Konum kaydı okunamadı.") }
        return buildJsonObject {
            put("accepted", if (onShift) points.size else 0)
            put("on_shift", onShift)
            put("location_interval_seconds", INTERVAL)
        }
    }

    // ---- deliveries and pool ----

    private fun active(courier: Courier) = parcels.filter { it.courierId == courier.id && it.status in ACTIVE }

    private fun deliveryList(courier: Courier) = buildJsonObject {
        put("active", JsonArray(active(courier).map { it.data }))
        put("closed", JsonArray(parcels.filter { it.courierId == courier.id && it.status in CLOSED }.map { it.data }))
    }

    private fun ownParcel(courier: Courier, id: String) =
        parcels.firstOrNull { it.id == id.toIntOrNull() && it.courierId == courier.id }
            ?: throw Refusal(404, "not_found", "DELIVERY_NOT_FOUND", "Paket bulunamadı.")

    private fun poolBlock(courier: Courier) =
        if (openShift(courier) == null) "Havuzdan paket almak için vardiya başlatın." else null

    private fun pool(courier: Courier): JsonElement {
        val block = poolBlock(courier)
        return buildJsonObject {
            put("enabled", block == null)
            put("deliveries", JsonArray(if (block == null) parcels.filter { it.courierId == null && it.status == "pending" }.map { it.data } else emptyList()))
            block?.let { put("block_reason", it) }
        }
    }

    private fun claim(courier: Courier, id: String): JsonElement {
        poolBlock(courier)?.let { throw Refusal(409, "conflict", "POOL_DISABLED", it) }
        val parcel = parcels.firstOrNull { it.id == id.toIntOrNull() && it.courierId == null && it.status == "pending" }
            ?: throw Refusal(409, "conflict", "ALREADY_CLAIMED", "Bu paket artık havuzda değil.")
        parcel.courierId = courier.id
        setStatus(parcel, "assigned", "assigned_at" to JsonPrimitive(now()))
        return parcel.data
    }

    private fun act(courier: Courier, parcel: Parcel, action: String, body: JsonObject): JsonElement {
        val allowed = when (action) {
            "accept" -> setOf("assigned")
            "reject", "picked-up" -> setOf("assigned", "accepted")
            "delivered" -> setOf("picked_up")
            else -> ACTIVE
        }
        if (parcel.status !in allowed) {
            throw Refusal(409, "conflict", "INVALID_STATUS", "Paket bu işlem için uygun durumda değil (${LABELS[parcel.status]}).")
        }
        val at = JsonPrimitive(now())
        when (action) {
            "accept" -> setStatus(parcel, "accepted", "accepted_at" to at)
            "reject" -> {
                // Back to the pool, for anyone to claim.
                parcel.courierId = null
                setStatus(parcel, "pending", "assigned_at" to JsonNull, "accepted_at" to JsonNull)
            }
            "picked-up" -> setStatus(parcel, "picked_up", "picked_up_at" to at)
            "delivered" -> {
                val payment = payment(parcel)
                val type = str(body, "payment_type") ?: str(payment, "type")
                val amount = str(body, "amount")?.let {
                    it.toBigDecimalOrNull()?.movePointRight(2)?.toInt() ?: throw invalid("amount", "Tutar geçersiz.")
                } ?: minor(payment["collect_amount"])
                if (type != "online" && amount != minor(payment["collect_amount"]) && str(body, "amount_diff_reason").isNullOrBlank()) {
                    throw invalid("amount_diff_reason", "Tutar farkının nedenini yazın.")
                }
                val paid = JsonObject((payment + mapOf("collected_type" to JsonPrimitive(type), "collected_amount" to money(amount),
                    "pos_ref" to (body["pos_ref"] ?: JsonNull))).filterValues { it !is JsonNull })
                setStatus(parcel, "delivered", "delivered_at" to at, "payment" to paid)
                parcel.shiftId = openShift(courier)?.id
            }
            "failed" -> {
                val reason = str(body, "reason")
                if (reason.isNullOrBlank()) throw invalid("reason", "Teslim edilememe nedenini seçin.")
                setStatus(parcel, "failed", "failed_at" to at, "fail_reason" to JsonPrimitive(reason))
                parcel.shiftId = openShift(courier)?.id
            }
        }
        return parcel.data
    }

    private fun setStatus(parcel: Parcel, status: String, vararg changes: Pair<String, JsonElement>) {
        val all = mapOf("status" to JsonPrimitive(status), "status_label" to JsonPrimitive(LABELS[status])) + changes
        // Nulls are left out, as the app writes them.
        parcel.data = JsonObject((parcel.data + all).filterValues { it !is JsonNull })
    }

    private fun payment(parcel: Parcel) = parcel.data["payment"] as JsonObject

    // ---- seed ----

    private fun seed() {
        val t = Instant.now().truncatedTo(ChronoUnit.SECONDS)
        fun ago(minutes: Long) = t.minus(minutes, ChronoUnit.MINUTES).toString()
        parcels += Parcel(delivery(101, "assigned", "Ayşe Demir", "05321112233", "Caferağa Mah. Güneşli Bahçe Sok. No:5 D:3, Kadıköy",
            40.9876, 29.0268, "cash", 18750, "Zili çalmayın, kapıyı çalın.", ago(20),
            item("Kıymalı Pide", 2, 14000, "Acılı"), item("Ayran", 1, 2500, null, "Büyük")), 7)
        parcels += Parcel(delivery(102, "picked_up", "Mehmet Kaya", "05337654321", "Osmanağa Mah. Söğütlüçeşme Cad. No:48 D:7, Kadıköy",
            40.9905, 29.0307, "card", 24000, null, ago(35), item("Lahmacun", 3, 19500), item("Künefe", 1, 4500)), 7).apply {
            setStatus(this, "picked_up", "picked_up_at" to JsonPrimitive(ago(10)))
        }
        parcels += Parcel(delivery(100, "delivered", "Fatma Şahin", "05441234567", "Rasimpaşa Mah. Rıhtım Cad. No:3, Kadıköy",
            40.9958, 29.0234, "online", 15200, null, ago(240), item("Mercimek Çorbası", 2, 9000), item("Tavuk Döner", 1, 6200)), 7).apply {
            setStatus(this, "delivered", "delivered_at" to JsonPrimitive(ago(200)),
                "payment" to JsonObject(payment(this) + ("collected_type" to JsonPrimitive("online"))))
        }
        parcels += Parcel(delivery(201, "pending", "Zeynep Arslan", "05051239876", "Moda Mah. Moda Cad. No:140 D:2, Kadıköy",
            40.9823, 29.0251, "cash", 9500, "Kapı kodu 1905.", null, item("Tavuk Dürüm", 2, 9500)), null)
        parcels += Parcel(delivery(202, "pending", "Can Öztürk", "05423456789", "Fenerbahçe Mah. Kalamış Fener Cad. No:21, Kadıköy",
            40.9781, 29.0403, "online", 31000, null, null, item("Karışık Izgara", 1, 26000), item("Sütlaç", 2, 5000)), null)
    }

    private fun item(name: String, quantity: Int, total: Int, modifier: String? = null, option: String? = null) = buildJsonObject {
        put("product_name", name)
        option?.let { put("option_name", it) }
        put("quantity", quantity)
        put("line_total", money(total))
        putJsonArray("modifiers") { modifier?.let { add(buildJsonObject { put("name", it); put("quantity", 1) }) } }
    }

    private fun delivery(id: Int, status: String, customer: String, phone: String, address: String, latitude: Double, longitude: Double,
                         paymentType: String, total: Int, note: String?, assignedAt: String?, vararg items: JsonObject) = buildJsonObject {
        put("id", id)
        put("delivery_number", "DL-7-24%04d".format(id))
        put("status", status)
        put("status_label", LABELS[status])
        put("source", "restaurant")
        put("order_number", "S-$id")
        putJsonObject("pickup") {
            put("branch_id", 1); put("name", "Kadıköy Şube"); put("phone", "02163334455")
            put("address", "Caferağa Mah. Moda Cad. No:12, Kadıköy/İstanbul"); put("latitude", 40.9869); put("longitude", 29.0254)
        }
        putJsonObject("customer") { put("name", customer); put("phone", phone); put("dial", "+9" + phone) }
        putJsonObject("dropoff") { put("address", address); put("latitude", latitude); put("longitude", longitude) }
        note?.let { put("note", it) }
        putJsonObject("payment") {
            put("type", paymentType)
            put("type_label", mapOf("cash" to "Nakit", "card" to "Kart", "online" to "Online")[paymentType])
            put("collect_amount", money(if (paymentType == "online") 0 else total))
        }
        assignedAt?.let { put("assigned_at", it) }
        putJsonObject("order") {
            put("channel", "telefon")
            put("company", "Lezzet Sofrası")
            put("local_number", "${id % 100}")
            put("kitchen_ticket", "${id % 100 + 40}")
            put("subtotal", money(total - 1500))
            put("delivery_fee", money(1500))
            put("grand_total", money(total))
            put("items", JsonArray(items.toList()))
        }
    }

    companion object {
        private const val PREFIX = "/api/v1/courier/"
        private const val INTERVAL = 30
        private const val ACTIVE_BLOCK = "Üzerinizde teslim edilmemiş paket var."
        private val ACTIONS = setOf("accept", "reject", "picked-up", "delivered", "failed")
        private val ACTIVE = setOf("assigned", "accepted", "picked_up")
        private val CLOSED = setOf("delivered", "failed")
        private val LABELS = mapOf("pending" to "Bekliyor", "assigned" to "Atandı", "accepted" to "Kabul edildi",
            "picked_up" to "Yolda", "delivered" to "Teslim edildi", "failed" to "Teslim edilemedi", "cancelled" to "İptal edildi")
        private val BRANCH = buildJsonObject {
            put("id", 1); put("name", "Kadıköy Şube"); put("phone", "02163334455")
            put("address", "Caferağa Mah. Moda Cad. No:12, Kadıköy/İstanbul"); put("latitude", 40.9869); put("longitude", 29.0254)
        }

        private fun str(obj: JsonObject, key: String) = (obj[key] as? JsonPrimitive)?.contentOrNull
        private fun JsonObject.int(key: String) = (this[key] as? JsonPrimitive)?.intOrNull

        /** Digits only, the last ten: "+90 532 123 45 67", "05321234567" and "5321234567" are one phone. */
        private fun normalize(phone: String) = phone.filter { it.isDigit() }.takeLast(10)

        private fun invalid(field: String, message: String) = Refusal(422, "validation", "VALIDATION_ERROR", message, mapOf(field to message))

        private fun now() = Instant.now().truncatedTo(ChronoUnit.SECONDS).toString()

        /** Money as the app reads it: minor units (kuruş) and the text to show. */
        private fun money(minor: Int) = buildJsonObject {
            put("minor", minor)
            put("formatted", "%,.2f ₺".format(java.util.Locale.forLanguageTag("tr-TR"), BigDecimal(minor).movePointLeft(2)))
        }

        private fun minor(money: JsonElement?) = ((money as? JsonObject)?.get("minor") as? JsonPrimitive)?.intOrNull ?: 0

        private fun errorBody(type: String, code: String, message: String, fields: Map<String, String> = emptyMap()) = buildJsonObject {
            putJsonObject("error") {
                put("type", type)
                put("code", code)
                put("message", message)
                if (fields.isNotEmpty()) putJsonObject("fields") { fields.forEach { (k, v) -> put(k, buildJsonArray { add(JsonPrimitive(v)) }) } }
            }
        }.toString()
    }
}
