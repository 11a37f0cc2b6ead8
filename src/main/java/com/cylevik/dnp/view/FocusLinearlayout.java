/*
 * A LinearLayout that, whenever focus is about to move on from an EditText inside it, first puts
 * that field's caret at the end of its text.
 */
package com.cylevik.dnp.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

public class FocusLinearlayout extends LinearLayout {
    public FocusLinearlayout(Context context) {
        super(context);
    }

    public FocusLinearlayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FocusLinearlayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public FocusLinearlayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public View focusSearch(View focused, int direction) {
        // Runs when a descendant asks this layout for the next view in a direction, as on a
        // keyboard or IME next action; moving the caret does not change which view is returned.
        if (focused instanceof EditText){
            EditText editText = (EditText) focused;
            editText.setSelection(editText.getText().length());
        }
        return super.focusSearch(focused, direction);
    }
}
