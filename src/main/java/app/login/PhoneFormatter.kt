package app.login

/** Telefon numarasını ülke kodu ve baştaki sıfır olmadan, en çok on rakam olarak verir. */
object PhoneFormatter {
    @JvmStatic
    fun normalize(input: String): String {
        var digits = input.filter { it.isDigit() }
        if (digits.startsWith("90") && digits.length > 10) digits = digits.substring(2)
        if (digits.startsWith("0")) digits = digits.substring(1)
        return digits.take(10)
    }
}
