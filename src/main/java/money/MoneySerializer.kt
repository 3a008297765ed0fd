/*
 * Converts Money to and from JSON for kotlinx.serialization, writing an object that always has the
 * minor amount and has the formatted text only when it is present. Reading accepts that object or
 * a bare primitive holding just the minor amount. Both directions cast to the Json encoder or
 * decoder, so only the Json format can use it.
 */
package money

import com.zalnonor.kurye.domain.Money
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonDecoder
import kotlinx.serialization.json.JsonEncoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put

internal object MoneySerializer : KSerializer<Money> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("Money", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Money) {
        val json = buildJsonObject {
            put("minor", value.minor)
            // With a null major, the formatted key is left out, and reading it back gives a null
            // major again.
            value.major?.let { put("formatted", it) }
        }
        (encoder as JsonEncoder).encodeJsonElement(json)
    }

    override fun deserialize(decoder: Decoder): Money {
        val element = (decoder as JsonDecoder).decodeJsonElement()
        if (element is JsonPrimitive) {
            // A bare value holds only the minor amount, as a number or a numeric string.
            val minorValue = element.intOrNull ?: element.content.toIntOrNull() ?: 0
            return Money(null, minorValue)
        }

        // Any element other than a primitive or an object, such as an array, fails this cast.
        val jsonObject = element as JsonObject
        val minor = jsonObject["minor"]?.let {
            val primitive = it.jsonPrimitive
            // For {"minor":"150"}, intOrNull is null and content parses to 150; a missing or
            // non-numeric value falls back to 0.
            primitive.intOrNull ?: primitive.content.toIntOrNull()
        } ?: 0
        val major = jsonObject["formatted"]?.let { it.jsonPrimitive.content }
        return Money(major, minor)
    }
}
