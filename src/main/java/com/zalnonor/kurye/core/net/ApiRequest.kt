package com.zalnonor.kurye.core.net

import api.ApiEvents
import app.network.client.ApiException
import api.ApiHeaders
import api.DecodeException
import app.network.client.Environment
import api.Http
import api.HttpApiException
import api.MissingTokenException
import api.TransportException
import http.HttpClientProvider
import java.io.IOException
import kotlinx.serialization.KSerializer
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import util.AuthTokens
import util.Environments
import util.RetryAfter

/**
 * One courier API call. [run] performs the HTTP call and decodes the `{ data }` envelope into T; an HTTP
 * error is thrown as [ApiException] after the 401 → forceLogout / 426 → forceUpdate side effects.
 */
@PublishedApi internal class ApiRequest(
    val path: String,
    val authenticated: Boolean,
    val headers: Map<String, String>,
    val body: String?,
    val httpMethod: String,
    @PublishedApi internal val callFactory: HttpClientProvider,
    @PublishedApi internal val serializer: KSerializer<*>,
) {
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> run(): T {
        val url = "${Environments.current().baseUrl}/api/v1/courier/$path"
        val builder = Request.Builder().url(url).header("Accept", "application/json")
        if (Environments.current() == Environment.EMULATOR) builder.header("Host", "app.example")

        // Defaults go first, then Authorization, then caller headers; header() replaces, so caller
        // headers win over both.
        for ((k, v) in ApiHeaders.defaults) builder.header(k, v)

        if (authenticated) {
            // Without a token the call fails before any network request.
            val jwt = AuthTokens.accessToken() ?: throw MissingTokenException
            builder.header("Authorization", "Bearer $jwt")
        }

        for ((k, v) in headers) builder.header(k, v)
        val requestBody = body?.toRequestBody("application/json".toMediaType())
            ?: if (httpMethod == "POST") "{}".toRequestBody("application/json".toMediaType()) else null
        builder.method(httpMethod, requestBody)

        val response = try {
            Http.await((callFactory.client as OkHttpClient).newCall(builder.build()))
        } catch (e: IOException) {
            // Only a transport failure marks the API unreachable; any response, even an error
            // status, marks it reachable.
            ApiEvents.reachable.q(false)
            throw TransportException(e)
        }

        ApiEvents.reachable.q(true)

        return response.use {
            // A missing body is read as empty text, which fails decoding on a 2xx.
            val raw = response.body?.string() ?: ""
            if (response.code in 200..299) {
                try {
                    (Http.json.a(raw, Envelope.serializer(serializer)) as Envelope<*>).data as T
                } catch (e: Exception) {
                    throw DecodeException(e.message ?: "decode")
                }
            } else {
                // An error body that does not parse leaves payload null, so the HTTP error is
                // still thrown.
                val payload = runCatching { (Http.json.a(raw, ApiErrorBody.serializer()) as ApiErrorBody).error }.getOrNull()
                val err: ApiException = HttpApiException(response.code, payload, RetryAfter.parse(response.header("Retry-After")))

                // A 401 forces logout only for authenticated calls.
                if (err.status() == 401 && authenticated) ApiEvents.forceLogout.q(Unit)
                // Both side effects fire before the exception is thrown.
                if (err.status() == 426 || err.errorCode() == "APP_UPDATE_REQUIRED") ApiEvents.forceUpdate.q(err.detail())
                throw err
            }
        }
    }
}
