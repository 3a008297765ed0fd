/*
 * Tests that PendingActionStore keeps its queue in a JSON file. A second store opened on the same
 * file plays the part of an app restart and must see what the first one wrote, including retry
 * counts, errors and removals. A file that is not valid JSON must give an empty queue.
 */
package com.zalnonor.kurye.data

import app.courier.session.ActionKind
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class PendingActionStoreTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own temporary directory and
     * its own file, which starts out absent.
     */
    private val file = File(Files.createTempDirectory("queue").toFile(), "action-queue.json")

    private fun action(id: String, deliveryId: Int) =
        PendingAction(id, "key-$id", deliveryId, ActionKind.PICKED_UP, ActionBody(null, null, null, null, null, null, null, "QR-1"), 1L, 0, null)

    @Test fun retryBookkeepingAndRemovalAreSaved() {
        val store = PendingActionStore(file)
        store.pendingActions.add(action("a", 101))
        store.pendingActions.add(action("b", 102))
        // The two direct additions are written here. The later recordFailure and removeAction
        // calls must write their own changes, because nothing saves after them.
        store.save()
        store.recordFailure("a", "Sunucuya ulaşılamadı. Tekrar deneyin.")
        store.removeAction("b")

        val restarted = PendingActionStore(file).getPendingActions()
        assertEquals(listOf("a"), restarted.map { it.id })
        assertEquals("key-a", restarted[0].idempotencyKey)
        // Attempts go from 0 to 1 after one recorded failure.
        assertEquals(1, restarted[0].attempts)
        assertEquals("Sunucuya ulaşılamadı. Tekrar deneyin.", restarted[0].lastError)
        assertEquals("QR-1", restarted[0].body.pickupCode)
    }

    @Test fun unreadableQueueFileStartsEmpty() {
        file.writeText("{not a list")
        assertTrue(PendingActionStore(file).getPendingActions().isEmpty())
    }
}
