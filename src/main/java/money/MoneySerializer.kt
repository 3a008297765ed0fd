package money

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put

/**
 * Reads either a bare primitive holding only the minor amount, or an object with "minor" and an
 * optional "formatted". Always writes the object form.
 */
internal object MoneySerializer : KSerializer<StartupAction> {
    override val descriptor: SerialDescriptor = m2.c_2.a("Money", p4.c_2.j)

    override fun serialize(encoder: Encoder, value: StartupAction) {
        val json = buildJsonObject {
            put("minor", value.minor)
            // "formatted" is written only for a non-null major, so null round-trips as an absent
            // key.
            value.major?.let { put("formatted", it) }
        }
        (encoder as t4.q_2).d(s4.j_2.a, json)
    }

    override fun deserialize(decoder: Decoder): StartupAction {
        val json = (decoder as t4.p_2).D()
        if (json is JsonPrimitive) {
            // A bare value holds only the minor amount, as a number or a numeric string.
            val minorValue = s4.i_2.a(json) ?: a4.s_2.l(json.content) ?: 0
            return StartupAction(major = null, minor = minorValue)
        }

        // Any non-primitive element other than an object fails this cast.
        val obj = json as JsonObject
        val minor = obj["minor"]?.let {
            val primitive = s4.i_2.b(it)
            s4.i_2.a(primitive) ?: a4.s_2.l(primitive.content)
        } ?: 0
        val major = obj["formatted"]?.let { s4.i_2.b(it).content }
        return StartupAction(major, minor)
    }
}
