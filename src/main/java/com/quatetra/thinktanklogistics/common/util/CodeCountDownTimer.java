/*
 * Wraps CountDownTimer for a send-code button: each tick disables the button and shows its label
 * with the seconds left, and at the end it re-enables the button and calls the optional
 * FinishListener.
 */
package com.quatetra.thinktanklogistics.common.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/** Counts down on the SMS code button, which stays disabled until the count ends. */
public class CodeCountDownTimer extends CountDownTimer {
    public interface FinishListener {
        void onFinish();
    }

    private final TextView button;
    private final String text;
    private FinishListener finishListener;

    public CodeCountDownTimer(TextView button, String text, int seconds, int intervalSeconds) {
        super(seconds * 1000L, intervalSeconds * 1000L);
        this.button = button;
        this.text = text;
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        button.setEnabled(false);
        // Adding 999 rounds up, so 59001 ms left shows 60s and a tick with 500 ms left still shows
        // 1s, never 0s.
        button.setText(text + "(" + (millisUntilFinished + 999) / 1000 + "s)");
    }

    @Override
    public void onFinish() {
        button.setEnabled(true);
        if (finishListener != null) finishListener.onFinish();
    }
}
