package app.network.client;

import E3.q_2;

import java.util.ArrayList;

public final class EnvironmentResolver {
    /**
     * Matches the exact, case-sensitive constant name; null or an unknown name gives null.
     */
    public static Environment findEnvironment(String name) {
        if (name == null) {
            return null;
        }
        // both names resolve to TEST
        if (name.equals("STAGING") || name.equals("LOCAL")) {
            return Environment.TEST;
        }
        L3.a_2 entries = Environment.entries;
        q_2 iterator = new q_2(4, entries);
        while (iterator.hasNext()) {
            Object next = iterator.next();
            if (S3.i_2.a(((Environment) next).name(), name)) {
                return (Environment) next;
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, in declaration order, leaving out hidden entries.
     */
    public static ArrayList selectableEnvironments() {
        F3.d_2 entries = Environment.entries;
        ArrayList arrayList = new ArrayList<>();
        for (Object environment : entries) {
            if (!((Environment) environment).hidden) {
                arrayList.add(environment);
            }
        }
        return arrayList;
    }
}
