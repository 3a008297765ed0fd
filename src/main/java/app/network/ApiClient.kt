package app.network

import com.zalnonor.kurye.core.net.ApiRequest
import kotlinx.serialization.KSerializer
import okhttp3.OkHttpClient

/** The one HTTP client every courier API call goes through. */
class ApiClient {
    val client = OkHttpClient()

    /** Calls `…/api/v1/courier/[path]` and returns the envelope's data; failures throw ApiException. */
    suspend fun <T> request(
        serializer: KSerializer<T>,
        method: String,
        path: String,
        body: String?,
        headers: Map<String, String>,
        auth: Boolean,
    ): T = ApiRequest(path, auth, headers, body, method, this, serializer).run()
}
