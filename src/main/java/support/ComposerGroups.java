package support;

import androidx.compose.runtime.Composer;

/** What the compiler emits between two remember blocks: close one group, open the next. */
public final class ComposerGroups {
    private ComposerGroups() {
    }

    /** Ends the open group (a node when node is true), starts group key and returns its slot. */
    public static Object switchGroup(Composer composer, boolean node, int key) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
