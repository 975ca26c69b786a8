package com.example.hg.meishizhuanjia.jishipage_konfjian;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Enables the send button only while the trimmed input text is non-empty (as Integral_prompt's
 * alipayWatcher does for its claim button).
 */
class InputTextWatcher implements TextWatcher {
    final content_fabu owner;

    InputTextWatcher(content_fabu activity) {
        this.owner = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This runs on every edit, so the button also turns off when text is deleted.
        // Whitespace-only input such as "  " trims to "" and keeps it disabled.
        owner.sendButton.setEnabled(!owner.inputText.getText().toString().trim().equals(""));
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
