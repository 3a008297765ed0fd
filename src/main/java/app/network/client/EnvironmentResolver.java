/*
 * Resolves stored environment names to Environment values and lists those a user may pick;
 * getUserMessage uses both to decide which server an error message names.
 */
package app.network.client;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class EnvironmentResolver {
    /**
     * Null and unknown names both give null, leaving the fallback to the caller.
     */
    public static Environment findEnvironment(String name) {
        if (name == null) {
            return null;
        }
        // both names resolve to TEST
        if (name.equals("STAGING") || name.equals("LOCAL")) {
            return Environment.TEST;
        }
        List<Environment> entries = Environment.getEntries();
        Iterator<Environment> iterator = entries.iterator();
        while (iterator.hasNext()) {
            Environment next = iterator.next();
            // Matching is exact and case-sensitive against the constant's name.
            if (next.name().equals(name)) {
                return next;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, in declaration order, without hidden environments.
     */
    public static ArrayList<Environment> selectableEnvironments() {
        List<Environment> entries = Environment.getEntries();
        ArrayList<Environment> selectable = new ArrayList<>();
        for (Environment environment : entries) {
            if (!environment.hidden) {
                selectable.add(environment);
            }
        }
        return selectable;
    }
}
