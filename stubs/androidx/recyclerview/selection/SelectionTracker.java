// Stand-in for androidx.recyclerview:recyclerview-selection (SelectionTracker), which no registry here serves.
package androidx.recyclerview.selection;

import android.os.Bundle;

import androidx.annotation.NonNull;

public abstract class SelectionTracker<K> {

    public abstract boolean hasSelection();

    public abstract boolean isSelected(K key);

    public abstract boolean select(@NonNull K key);

    public abstract boolean deselect(@NonNull K key);

    public abstract boolean clearSelection();

    public abstract void onSaveInstanceState(@NonNull Bundle state);

    public abstract void onRestoreInstanceState(Bundle state);
}
