/*
 * Turns an editable text field into one whose end slot holds a half-size close icon only while the
 * field holds text. The field listens to its own text changes, so every edit shows or hides the
 * icon. A finger lifted over the icon empties the field, and that edit in turn hides the icon.
 */
package com.lorvotia.YoungRadioZango.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An EditText that shows a clear icon at its end while it holds text; a tap on the icon clears it.
 */
public class ClearEditText extends AppCompatEditText implements TextWatcher {
    private final Drawable clear;

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        clear = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        // Halving the bounds draws the icon at half its natural size; onTouchEvent measures its
        // tap area with the same bounds width.
        clear.setBounds(0, 0, clear.getIntrinsicWidth() / 2, clear.getIntrinsicHeight() / 2);
        addTextChangedListener(this);
        // Text given in the layout is set before the listener exists, so the icon's first state
        // has to be set here.
        showClear();
    }

    private void showClear() {
        setCompoundDrawables(null, null, length() > 0 ? clear : null, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Slot 2 is the end (right) drawable, so this only fires while the icon shows. For
        // example, with width 400, right padding 10 and an icon 24 wide, a lift at x greater than
        // 366 clears the field.
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
                && event.getX() > getWidth() - getPaddingRight() - clear.getBounds().width()) {
            // Emptying the text fires afterTextChanged, which hides the icon.
            setText("");
            return true;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void afterTextChanged(Editable s) {
        showClear();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
