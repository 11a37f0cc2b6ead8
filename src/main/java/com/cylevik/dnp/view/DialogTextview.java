/*
 * A text view that registers a click listener and a focus listener, both of which do nothing.
 */
package com.cylevik.dnp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

public class DialogTextview extends AppCompatTextView {

    public DialogTextview(Context context) {
        super(context);
        init();
    }

    public DialogTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DialogTextview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        // Setting any click listener makes the view clickable, so taps are consumed here rather
        // than passed to the parent.
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // This callback has no effect, so focus behaves as the base class defines it.
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
            }
        });
    }

}
