/*
 * Accepts only files whose names begin with the cache-STAGING- prefix.
 */
package app.network.client;

import java.io.File;
import java.io.FileFilter;

public final class CacheFileFilter implements FileFilter {
    @Override
    public final boolean accept(File file) {
        return file.getName().startsWith("cache-STAGING-");
    }
}
