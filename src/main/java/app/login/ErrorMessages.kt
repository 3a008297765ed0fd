package app.login

import app.network.client.ApiException

/** Text to show for a failure: the API's own user message, else a general one. */
object ErrorMessages {
    @JvmStatic
    fun messageFor(error: Throwable): String =
        (error as? ApiException)?.userMessage ?: "Beklenmeyen bir hata oluştu. Tekrar deneyin."

    @JvmStatic
    fun describe(error: Throwable): String = messageFor(error)
}
