package com.zalnonor.kurye.data;

import F3.l_2;
import F3.r_2;

import S3.i_2;

import app.login.H3_2;
import app.login.w5;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import app.network.client.NetworkCalls;

import s4.c_2;

import app.courier.session.PendingActionMatcher;

/**
 * Keeps pending actions in memory and writes the whole list to a file after each change.
 */
public final class PendingActionStore {
    public final File file;
    public final List<PendingAction> pendingActions;

    /**
     * Any Throwable while reading or decoding is caught below, so a missing or undecodable file
     * does not make construction throw.
     */
    public PendingActionStore(File file) {
        this.file = file;
        Object loaded;
        try {
            c_2 json = NetworkCalls.json;
            r4.c_2 kSerializer = w5.a(PendingAction.Companion.serializer());
            String text = H3_2.a(file);
            loaded = l_2.B((Collection) json.a(text, kSerializer));
        } catch (Throwable th) {
            loaded = E3.a_2.b(th);
        }
        // A failed read starts with an empty list.
        ArrayList<PendingAction> empty = new ArrayList<>();
        this.pendingActions = (List<PendingAction>) (loaded instanceof E3.l_2 ? empty : loaded);
    }

    /**
     * Synchronized like the mutating methods, so a read never runs during a change.
     */
    public final synchronized List<PendingAction> getPendingActions() {
        return l_2.A(this.pendingActions);
    }

    /**
     * Only the first action with a matching id gets attempts raised by one and its message
     * replaced; an unknown id changes nothing and skips the save.
     */
    public final synchronized void recordFailure(String id, String message) {
        i_2.e(id, "id");
        PendingActionStore pendingActionStore = this;
        Iterator it = pendingActionStore.pendingActions.iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (i_2.a(((PendingAction) it.next()).id, id)) {
                break;
            } else {
                i++;
            }
        }
        Integer num = null;
        if (i >= 0) {
            num = Integer.valueOf(i);
        }
        if (num != null) {
            int intValue = num.intValue();
            pendingActionStore.pendingActions.set(intValue, PendingAction.copy((PendingAction) pendingActionStore.pendingActions.get(intValue), ((PendingAction) pendingActionStore.pendingActions.get(intValue)).attempts + 1, message));
            pendingActionStore.save();
        }
    }

    public final synchronized void removeAction(String id) {
        i_2.e(id, "id");
        r_2.l(this.pendingActions, new PendingActionMatcher(id, 0));
        // Saves even when no action matched.
        save();
    }

    // Writes to a temporary file first, then renames it over the store file.
    public final void save() {
        try {
            // The temp file sits beside the store file: "x.json" becomes "x.json.tmp" in the same
            // folder.
            File tmpFile = new File(this.file.getParentFile(), this.file.getName() + ".tmp");
            H3_2.b(tmpFile, NetworkCalls.json.b(w5.a(PendingAction.Companion.serializer()), this.pendingActions));
            tmpFile.renameTo(this.file);
        } catch (Throwable th) {
            E3.a_2.b(th);
        }
    }
}
