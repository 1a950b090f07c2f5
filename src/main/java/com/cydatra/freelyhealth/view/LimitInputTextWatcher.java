package com.cydatra.freelyhealth.view;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

/**
 * Keeps an ID-card field to what an ID number may hold: digits and the check letter X (a typed x
 * becomes X), 18 characters at most. Anything else typed or pasted is removed at once.
 */
public class LimitInputTextWatcher implements TextWatcher {
    private static final int MAX_LENGTH = 18;
    private final EditText editText;

    public LimitInputTextWatcher(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
        String text = editable.toString();
        String clean = clean(text);
        if (!clean.equals(text)) {
            editText.removeTextChangedListener(this);
            editText.setText(clean);
            editText.setSelection(clean.length());
            editText.addTextChangedListener(this);
        }
    }

    private static String clean(String text) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < text.length() && sb.length() < MAX_LENGTH; i++) {
            char c = text.charAt(i);
            if (c >= '0' && c <= '9') {
                sb.append(c);
            } else if (c == 'x' || c == 'X') {
                sb.append('X');
            }
        }
        return sb.toString();
    }
}
