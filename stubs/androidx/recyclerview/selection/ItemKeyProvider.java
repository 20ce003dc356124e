// Stand-in for androidx.recyclerview:recyclerview-selection (ItemKeyProvider), which no registry here serves.
package androidx.recyclerview.selection;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/** Maps between adapter positions and selection keys. */
public abstract class ItemKeyProvider<K> {

    /** Keys for every item of the adapter are available. */
    public static final int SCOPE_MAPPED = 0;

    /** Keys are available only for items the RecyclerView currently holds. */
    public static final int SCOPE_CACHED = 1;

    private final int scope;

    protected ItemKeyProvider(int scope) {
        this.scope = scope;
    }

    final boolean hasAccess(int scope) {
        return scope == this.scope;
    }

    @Nullable
    public abstract K getKey(int position);

    public abstract int getPosition(@NonNull K key);
}
