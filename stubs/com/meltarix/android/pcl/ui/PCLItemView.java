/*
 * Stand-in for the PCL (promo card) library, which no registry serves. Only what the app uses; it
 * holds no promo cards.
 */
package com.meltarix.android.pcl.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;

import com.meltarix.android.pcl.model.PCLMessage;

/**
 * The row that shows a promo card: a tap runs its first action, the close button removes it.
 */
public class PCLItemView extends FrameLayout {

    private final ImageButton closeButton;

    public PCLItemView(Context context) {
        this(context, null);
    }

    public PCLItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        closeButton = new ImageButton(context);
        closeButton.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        closeButton.setBackground(null);
        addView(closeButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setPCLMessage(PCLActionDelegate delegate, PCLMessage message, Runnable onClose) {
        setOnClickListener(view -> delegate.executeAction(message, message.getFirstAction()));
        closeButton.setOnClickListener(view -> {
            delegate.executeClose(message);
            onClose.run();
        });
    }
}
