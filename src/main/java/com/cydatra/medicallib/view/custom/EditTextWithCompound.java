package com.cydatra.medicallib.view.custom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.cydatra.medicallib.R;

import java.util.regex.Pattern;

/**
 * An input field with a clear icon at its right end while it has focus and text; tapping the icon
 * empties it. setRightful(regex) sets the rule the text must match (null: none), and every change is
 * reported to the listener together with the verdict.
 */
public class EditTextWithCompound extends EditText {

    private final Drawable clearDrawable;
    /** The right drawable the layout gives, shown while the clear icon is not. */
    private final Drawable rightDrawable;
    private Pattern rightful;
    private OnInputListener onInputListener;

    public interface OnInputListener {
        /** The text matches the rule. */
        void onRightful();

        /** The text does not match the rule. */
        void onUnlawful();

        void onTextChanged(CharSequence s, int start, int before, int count);

        void onClearText();
    }

    public EditTextWithCompound(Context context, AttributeSet attrs) {
        super(context, attrs);
        rightDrawable = getCompoundDrawables()[2];
        clearDrawable = getResources().getDrawable(R.drawable.edit_text_delete_icon);
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                updateClearIcon();
                if (onInputListener == null) {
                    return;
                }
                onInputListener.onTextChanged(s, start, before, count);
                if (rightful != null) {
                    if (rightful.matcher(s).matches()) {
                        onInputListener.onRightful();
                    } else {
                        onInputListener.onUnlawful();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        updateClearIcon();
    }

    /** The pattern the whole text must match; null checks nothing. */
    public void setRightful(String regex) {
        rightful = regex == null ? null : Pattern.compile(regex);
    }

    /** Whether the field can be edited: when not, it takes no focus and shows no clear icon. */
    public void setclickable(boolean clickable) {
        setFocusable(clickable);
        setFocusableInTouchMode(clickable);
        setCursorVisible(clickable);
        updateClearIcon();
    }

    public void setInPutType(int type) {
        setInputType(type);
    }

    public void setOnInputListener(OnInputListener listener) {
        onInputListener = listener;
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, android.graphics.Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateClearIcon();
    }

    private void updateClearIcon() {
        Drawable[] drawables = getCompoundDrawables();
        boolean show = isFocused() && length() > 0;
        setCompoundDrawables(drawables[0], drawables[1], show ? clearDrawable : rightDrawable, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] == clearDrawable
                && event.getX() >= getWidth() - getPaddingRight() - clearDrawable.getIntrinsicWidth()) {
            setText("");
            if (onInputListener != null) {
                onInputListener.onClearText();
            }
            return true;
        }
        return super.onTouchEvent(event);
    }
}
