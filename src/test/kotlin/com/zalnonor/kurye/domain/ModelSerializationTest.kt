/*
 * Checks the JSON codec that the API and the queue file share on Delivery, Courier, DeliveryList,
 * Money and PendingAction. It covers snake_case wire keys, defaults for absent optional fields,
 * failures for missing required ones, and the helpers computed from decoded values. Most cases go
 * through roundTrip, so each decoded value must also survive being encoded and decoded again.
 * delivery() supplies the required id and delivery_number, and callers add status and the fields
 * under test.
 */
package com.zalnonor.kurye.domain

import app.courier.session.ActionKind
import app.network.client.NetworkCalls
import com.zalnonor.kurye.data.ActionBody
import com.zalnonor.kurye.data.PendingAction
import java.time.Instant
import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

// The codec of the API and of the queue file.
private val wireJson = NetworkCalls.json

// PendingAction's serializer, as the action queue (Java) reaches it through Companion.
@Suppress("UNCHECKED_CAST")
private val pendingActions = PendingAction.`$serializer`.INSTANCE as KSerializer<PendingAction>

class ModelSerializationTest {
    // Decodes, encodes, then decodes again and asserts that the two values are equal, so a field
    // lost or renamed on output fails here. It returns the encoded text so callers can look at its
    // keys.
    private fun <T> roundTrip(ser: KSerializer<T>, text: String): Pair<T, String> {
        val value = wireJson.decodeFromString(ser, text)
        val encoded = wireJson.encodeToString(ser, value)
        assertEquals(value, wireJson.decodeFromString(ser, encoded))
        return value to encoded
    }

    private fun delivery(extra: String) =
        wireJson.decodeFromString(Delivery.serializer(), """{"id":7,"delivery_number":"DL-7-123456",$extra}""")

    @Test
    fun `delivery, courier, list and queued action decode and encode in the wire form`() {
        // The input carries "unknown_key", which decoding must skip rather than reject.
        val (d, dText) = roundTrip(Delivery.serializer(), """{"id":7,"delivery_number":"DL-7-123456",
            "status":"picked_up","unknown_key":1,"pickup":{"branch_id":3,"name":"Mutfak","latitude":41.0},
            "customer":{"name":"Ayşe"},"payment":{"type":"cash","collect_amount":{"minor":12550}},
            "picked_up_at":"2024-05-01T10:00:00Z","order":{"company":"X","platform_order_code":"A1",
            "kitchen_ticket":"12","items":[{"product_name":"Pide","line_total":9000,"modifiers":[{"name":"Acı"}]}]}}""")
        assertEquals("Mutfak", d.pickup.name)
        assertEquals(3, d.pickup.branchId)
        val item = d.order.items[0]
        // No quantity appears in the input, so item and modifier quantities default to 1, and a
        // plain line_total of 9000 becomes Money with minor 9000.
        assertEquals(listOf(1, 9000, 1), listOf(item.quantity, item.lineTotal.minor, item.modifiers[0].quantity))
        // The title joins pickup name "Mutfak", kitchen ticket "12", company "X" and platform
        // order code "A1".
        assertEquals("Mutfak 12 · X #A1", d.displayTitle())
        // For "DL-7-123456" the short form keeps "DL-", an ellipsis and the last three digits
        // "456".
        assertEquals("DL-…456", d.shortNumber())
        val keys = wireJson.parseToJsonElement(dText).jsonObject
        assertTrue("delivery_number" in keys && "picked_up_at" in keys)
        assertFalse("note" in keys) // nulls are left out

        val (c, cText) = roundTrip(Courier.serializer(), """{"id":1,"name":"Ali","location_consent_given":true,
            "shift":{"id":9,"started_at":"2024-05-01T08:00:00Z"},"branches":[{"id":3,"name":"Merkez"}],
            "settings":{"assignment_mode":"self","qr_pickup":true}}""")
        assertTrue(c.locationConsentGiven)
        assertEquals(9, c.shift.id)
        assertEquals("Merkez", c.branches[0].name)
        // The settings input has no location interval, so the decoded value falls back to 30
        // seconds.
        assertEquals(30, c.settings.locationIntervalSeconds)
        assertTrue("location_consent_given" in wireJson.parseToJsonElement(cText).jsonObject)

        val (list, _) = roundTrip(DeliveryList.serializer(),
            """{"active":[{"id":1,"delivery_number":"DL-1","status":"assigned"}],"closed":[]}""")
        assertEquals(1, list.active[0].id)
        assertTrue(list.closed.isEmpty())

        val (a, aText) = roundTrip(pendingActions, """{"id":"x","idempotency_key":"k","delivery_id":7,
            "kind":"picked_up","body":{"pickup_code":"QR1"},"created_at":5,"attempts":2,"last_error":"HTTP 500"}""")
        assertEquals(ActionKind.PICKED_UP, a.kind)
        // Only pickup_code was given, so the other body fields come back null and the sixth comes
        // back 0.
        assertEquals(PendingAction("x", "k", 7, ActionKind.PICKED_UP, ActionBody(null, null, null, null, "QR1", 0), 5, 2, "HTTP 500"), a)
        val aKeys = wireJson.parseToJsonElement(aText).jsonObject
        // The kind is written as the wire string "picked_up", not as the enum constant name.
        assertEquals("\"picked_up\"", aKeys["kind"].toString())
        assertTrue("idempotency_key" in aKeys)
    }

    @Test
    fun `a missing required field fails and absent optional fields take their defaults`() {
        // The first text lacks status and the second lacks delivery_number. Each must throw
        // SerializationException; the AssertionError is not one, so it escapes the catch and fails
        // the test.
        for (text in listOf("""{"id":7,"delivery_number":"DL-1"}""", """{"id":7,"status":"assigned"}""")) {
            try {
                wireJson.decodeFromString(Delivery.serializer(), text)
                throw AssertionError("decoded without a required field: $text")
            } catch (expected: SerializationException) {
            }
        }
        val d = delivery(""""status":"assigned"""")
        // With no payment object, decoding still gives a payment whose type is "unknown".
        assertEquals("unknown", d.payment.type)
        assertNull(d.order)
        assertNull(d.pickup)
        val c = wireJson.decodeFromString(Courier.serializer(), """{"id":1,"name":"Ali"}""")
        assertFalse(c.locationConsentGiven)
        assertNull(c.settings)
        assertTrue(wireJson.decodeFromString(DeliveryList.serializer(), "{}").active.isEmpty())
        // Only delivery_id, kind and body are given, so id, idempotency key, attempts and last
        // error all come from defaults.
        val a = wireJson.decodeFromString(pendingActions,
            """{"delivery_id":7,"kind":"failed","body":{"reason":"Adres yok"}}""")
        assertEquals(0, a.attempts)
        assertNull(a.lastError)
        // The generated id must be non-empty and the generated key lowercase.
        assertTrue(a.id.isNotEmpty() && a.idempotencyKey == a.idempotencyKey.lowercase())
    }

    @Test
    fun `money reads a number, a numeric string and an object, and writes the object`() {
        // collect_amount is read from a number, from a numeric string, and from an object whose
        // minor is itself a string and whose formatted text is kept.
        for ((input, expected) in listOf("12550" to Money(null, 12550), "\"12550\"" to Money(null, 12550),
                """{"minor":"12550","formatted":"₺125,50"}""" to Money("₺125,50", 12550))) {
            assertEquals(expected, delivery(""""status":"assigned","payment":{"collect_amount":$input}""").payment.collectAmount)
        }
        val text = wireJson.encodeToString(Delivery.serializer(), delivery(""""status":"assigned","payment":{"collect_amount":300}"""))
        // Encoding always writes the object form, and a null formatted value is left out.
        assertTrue(text, text.contains(""""collect_amount":{"minor":300}"""))
        // 125050 minor units are 1250.50, shown with a dot for thousands and a comma for decimals.
        assertEquals("₺1.250,50", Money(null, 125050).formatted())
    }

    @Test
    fun `status and payment type parse, unknown keys included`() {
        val accepted = delivery(""""status":"accepted","assigned_at":"2024-05-01T09:00:00Z","accepted_at":"2024-05-01T09:05:00+03:00"""")
        assertEquals(DeliveryStatus.ACCEPTED, accepted.parseStatus())
        // For an accepted delivery the time comes from accepted_at, not assigned_at; 09:05 at
        // +03:00 is 06:05 UTC.
        assertEquals(Instant.parse("2024-05-01T06:05:00Z"), accepted.statusTime())
        val delivered = delivery(""""status":"delivered","delivered_at":"2024-05-01T11:00:00Z"""")
        assertEquals(Instant.parse("2024-05-01T11:00:00Z"), delivered.statusTime())
        assertEquals(DeliveryStatus.UNKNOWN, delivery(""""status":"lost"""").parseStatus())

        val cash = delivery(""""status":"assigned","payment":{"type":"cash","collect_amount":500}""")
        assertEquals(PaymentMethod.CASH, cash.payment.parseType())
        assertEquals(500, cash.collectAmount().minor)
        val online = delivery(""""status":"assigned","payment":{"type":"online","collect_amount":500}""")
        assertEquals(PaymentMethod.ONLINE, online.payment.parseType())
        // An online payment collects nothing, even though collect_amount says 500.
        assertEquals(Money.ZERO, online.collectAmount())
        // An unrecognised type such as "crypto" parses to NONE.
        assertEquals(PaymentMethod.NONE, delivery(""""status":"assigned","payment":{"type":"crypto"}""").payment.parseType())
    }
}
