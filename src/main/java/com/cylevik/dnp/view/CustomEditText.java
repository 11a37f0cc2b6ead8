/*
 * An EditText that moves the caret to the end of its text whenever it is tapped, gains focus or
 * loses focus.
 */
package com.cylevik.dnp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context) {
        super(context);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Places the caret after the last character, so a tap never leaves it in the
                // middle of the text.
                setSelection(getText().length()); // 点击时，将光标设置到文本末尾
            }
        });
        setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                setSelection(getText().length());
            }
        });
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // A selection that ends at the end of the text while the field has focus is collapsed to a
        // caret there; for example, selecting 2..5 in "hello" leaves the caret at 5.
        if (selEnd == getText().length() && hasFocus()) {
            setSelection(selEnd);
        }
    }

}
