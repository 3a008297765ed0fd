package com.zalnonor.kurye.core.net

import app.login.AuthPrefs
import app.network.ApiClient
import app.network.client.ApiException
import app.network.client.Environment
import app.network.client.HttpErrorException
import app.network.client.NetworkCalls
import app.network.client.NetworkDefaults
import app.network.client.NetworkException
import app.network.client.ParseException
import app.network.client.UnauthenticatedException
import java.io.IOException
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.reflect.typeOf
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.serializer
import okhttp3.Call
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import util.Environments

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
    @PublishedApi internal val callFactory: ApiClient,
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
            val jwt = AuthTokens.accessToken() ?: throw UnauthenticatedException.UNAUTHENTICATED
            builder.header("Authorization", "Bearer $jwt")
        }

        for ((k, v) in headers) builder.header(k, v)
        val requestBody = body?.toRequestBody("application/json".toMediaType())
            ?: if (httpMethod == "POST") "{}".toRequestBody("application/json".toMediaType()) else null
        builder.method(httpMethod, requestBody)

        val response = try {
            await((callFactory.client as OkHttpClient).newCall(builder.build()))
        } catch (e: IOException) {
            // Only a transport failure marks the API unreachable; any response, even an error
            // status, marks it reachable.
            NetworkDefaults.reachable.tryEmit(false)
            throw NetworkException(e)
        }

        NetworkDefaults.reachable.tryEmit(true)

        return response.use {
            // A missing body is read as empty text, which fails decoding on a 2xx.
            val raw = response.body?.string() ?: ""
            if (response.code in 200..299) {
                try {
                    (NetworkCalls.json.decodeFromString(envelopeOf(serializer), raw) as Envelope<*>).data as T
                } catch (e: Exception) {
                    throw ParseException(e.message ?: "decode")
                }
            } else {
                // An error body that does not parse leaves payload null, so the HTTP error is
                // still thrown.
                val payload = runCatching { (NetworkCalls.json.decodeFromString(serializer(typeOf<ApiErrorBody>()), raw) as ApiErrorBody).error }.getOrNull()
                val err: ApiException = HttpErrorException(response.code, payload, RetryAfter.parse(response.header("Retry-After")))

                // A 401 forces logout only for authenticated calls.
                if (err.statusCode == 401 && authenticated) NetworkDefaults.forceLogout.tryEmit(Unit)
                // Both side effects fire before the exception is thrown.
                if (err.statusCode == 426 || err.errorCode == "APP_UPDATE_REQUIRED") NetworkDefaults.forceUpdate.tryEmit(err.message)
                throw err
            }
        }
    }
}

/** NetworkCalls.executeSuspend follows the suspend calling convention; this lets Kotlin call it. */
private suspend fun await(call: Call): Response =
    suspendCoroutineUninterceptedOrReturn { NetworkCalls.executeSuspend(call, it) }

/** Envelope is a Java class: its serializer for one element type is looked up on its Companion. */
@OptIn(ExperimentalSerializationApi::class)
private fun envelopeOf(data: KSerializer<*>): KSerializer<Any?> =
    NetworkCalls.json.serializersModule.serializer(Envelope::class, listOf(data), false)

/** Sent with every call: which app is asking. */
private object ApiHeaders {
    val defaults = mapOf("X-App-Version" to "1.0.4", "X-Platform" to "android")
}

private object AuthTokens {
    /** The login token of the current environment, if any. */
    fun accessToken(): String? = AuthPrefs.prefs.getString(AuthPrefs.tokenKey(), null)
}

private object RetryAfter {
    /** Retry-After in seconds; the HTTP-date form and anything unreadable give null. */
    fun parse(value: String?): Double? = value?.trim()?.toDoubleOrNull()
}
