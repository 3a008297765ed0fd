package app.network.client;

import app.text.match.s_2;

import java.io.File;
import java.io.FileFilter;

public final class CacheFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        // The decision rests on the file name alone, checked against "cache-STAGING-".
        String name = file.getName();
        S3.i_2.d(name, "getName(...)");
        return s_2.k(name, "cache-STAGING-", false);
    }
}
