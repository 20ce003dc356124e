// Stand-in for androidx.emoji:emoji-appcompat (EmojiAppCompatTextView), which no registry here serves; AppCompatTextView draws emoji through emoji2.
package androidx.emoji.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

public class EmojiAppCompatTextView extends AppCompatTextView {

    /**
     * The library constructor also sets up EmojiCompat; this stub only calls super.
     */
    public EmojiAppCompatTextView(@NonNull Context context) {
        super(context);
    }

    public EmojiAppCompatTextView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public EmojiAppCompatTextView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
