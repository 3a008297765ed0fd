package app.courier

import app.network.ApiClient
import app.network.client.NetworkCalls
import com.zalnonor.kurye.data.LocationUploadBody
import com.zalnonor.kurye.data.PendingAction
import com.zalnonor.kurye.domain.Courier
import com.zalnonor.kurye.domain.Delivery
import com.zalnonor.kurye.domain.LocationUploadResult
import com.zalnonor.kurye.domain.ShiftInfo
import kotlin.reflect.typeOf
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer

/**
 * The courier API as its Kotlin callers suspend on it. CourierSession (kind 8) makes the calls;
 * Kotlin sees its Java methods, which take the continuation last, as these suspend functions.
 */
@Suppress("UNCHECKED_CAST")
abstract class CourierApi {
    abstract val apiClient: ApiClient

    // The model classes are Java: their serializers are found on their Companion at run time.
    suspend inline fun <reified T> request(method: String, path: String, auth: Boolean = true): T =
        apiClient.request(serializer(typeOf<T>()) as KSerializer<T>, method, path, null, emptyMap(), auth)

    suspend inline fun <reified T, reified B> request(method: String, path: String, body: B, auth: Boolean = true): T =
        apiClient.request(serializer(typeOf<T>()) as KSerializer<T>, method, path,
            NetworkCalls.json.encodeToString(serializer(typeOf<B>()), body), emptyMap(), auth)

    abstract suspend fun claimDelivery(deliveryId: Int): Delivery

    abstract suspend fun endShift(latitude: Double?, longitude: Double?): List<ShiftInfo>

    abstract suspend fun logout(pushToken: String?)

    abstract suspend fun fetchCurrentCourier(): Courier

    abstract suspend fun submitPendingAction(pendingAction: PendingAction): Delivery

    abstract suspend fun startShift(locationPermission: String, latitude: Double?, longitude: Double?): ShiftInfo

    abstract suspend fun uploadLocation(locationUploadBody: LocationUploadBody): LocationUploadResult
}
