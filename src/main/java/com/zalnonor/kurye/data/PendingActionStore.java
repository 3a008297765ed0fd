/*
 * Keeps a list of PendingAction records in memory and mirrors it to a JSON file through the shared
 * NetworkCalls.json instance. The constructor reads the file once, and from then on the in-memory
 * list is what counts. Each change made through recordFailure or removeAction rewrites the whole
 * file via save. The synchronized methods share the object's lock, so a read takes its copy under
 * the lock and an update runs together with its save.
 */
package com.zalnonor.kurye.data;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.network.client.NetworkCalls;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.json.Json;

import app.courier.session.PendingActionMatcher;

public final class PendingActionStore {
    public final File file;
    /**
     * Mutable list owned by this store; getPendingActions hands out copies of it, never the list
     * itself.
     */
    public final List<PendingAction> pendingActions;

    public PendingActionStore(File file) {
        this.file = file;
        Object loaded;
        try {
            Json json = NetworkCalls.json;
            KSerializer<List<PendingAction>> serializer = BuiltinSerializersKt.ListSerializer(PendingAction.Companion.serializer());
            String text = FilesKt.readText(file, Charsets.UTF_8);
            // toMutableList gives a list that the later set and removeAll calls are able to
            // change.
            loaded = CollectionsKt.toMutableList((Collection) json.decodeFromString(serializer, text));
        } catch (Throwable error) {
            // Any throwable is caught here instead of escaping the constructor, whether from a
            // missing file, unreadable text or JSON that does not fit the list serializer.
            loaded = ResultKt.createFailure(error);
        }
        // A failed read starts with an empty list.
        ArrayList<PendingAction> empty = new ArrayList<>();
        this.pendingActions = (List<PendingAction>) (loaded instanceof Result.Failure ? empty : loaded);
    }

    public final synchronized List<PendingAction> getPendingActions() {
        // Returns a snapshot, so a caller can iterate it while another thread changes the store.
        return CollectionsKt.toList(this.pendingActions);
    }

    public final synchronized void recordFailure(String id, String message) {
        Intrinsics.checkNotNullParameter(id, "id");
        PendingActionStore pendingActionStore = this;
        // Linear search for the first entry whose id equals the given id; index ends at -1 when
        // none matches.
        Iterator it = pendingActionStore.pendingActions.iterator();
        int index = 0;
        while (true) {
            if (!it.hasNext()) {
                index = -1;
                break;
            } else if (Intrinsics.areEqual(((PendingAction) it.next()).id, id)) {
                break;
            } else {
                index++;
            }
        }
        Integer num = null;
        if (index >= 0) {
            num = Integer.valueOf(index);
        }
        // For an unknown id nothing changes and nothing is saved. Example: with ids [a, b, c] and
        // id b, index is 1, and an entry with attempts 2 is replaced by a copy with attempts 3 and
        // the new message.
        if (num != null) {
            int intValue = num.intValue();
            pendingActionStore.pendingActions.set(intValue, PendingAction.copyWithAttempts((PendingAction) pendingActionStore.pendingActions.get(intValue), ((PendingAction) pendingActionStore.pendingActions.get(intValue)).attempts + 1, message));
            pendingActionStore.save();
        }
    }

    public final synchronized void removeAction(String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Drops every entry that the PendingActionMatcher built from id accepts, then saves even
        // when nothing was removed.
        CollectionsKt.removeAll(this.pendingActions, new PendingActionMatcher(id, 0));
        save();
    }

    // Writes to a temporary file first, then renames it over the store file.
    public final void save() {
        try {
            // The temporary file sits beside the store file, so pending.json gets
            // pending.json.tmp. The full list is encoded with the same serializer the constructor
            // reads with.
            File tmpFile = new File(this.file.getParentFile(), this.file.getName() + ".tmp");
            FilesKt.writeText(tmpFile, NetworkCalls.json.encodeToString(BuiltinSerializersKt.ListSerializer(PendingAction.Companion.serializer()), this.pendingActions), Charsets.UTF_8);
            tmpFile.renameTo(this.file);
        } catch (Throwable error) {
            // A failed write leaves the store file as it was; the list in memory is kept.
        }
    }
}
