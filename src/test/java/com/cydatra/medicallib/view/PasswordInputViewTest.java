/*
 * Feeds PasswordInputView text directly and counts finish callbacks. Non-digits are dropped, so
 * "12a3" becomes "123". Text past six digits is cut, so "123" plus "45678" becomes "123456". The
 * listener fires once, when the sixth digit arrives, and not again when the text is cleared.
 */
package com.cydatra.medicallib.view;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The health-record password is six digits, and the screen hears when all six are in. */
@RunWith(RobolectricTestRunner.class)
public class PasswordInputViewTest {

    @Test
    public void takesSixDigitsAndReportsTheSixth() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Built in code with a null AttributeSet, so no XML attributes are applied.
        PasswordInputView view = new PasswordInputView(activity, null);
        // A one-element array so the anonymous listener can change the count it shares with the
        // test.
        final int[] finished = {0};
        view.setOnFinishListener(new PasswordInputView.OnFinishListener() {
            @Override
            public void setOnPasswordFinished() {
                finished[0]++;
            }
        });

        view.setOriginText("12a3");
        assertEquals("123", view.getOriginText());
        assertEquals(0, finished[0]);

        view.append("45678");
        assertEquals("123456", view.getOriginText());
        // The six-digit length is tied to getMaxPasswordLength rather than to a literal.
        assertEquals(view.getMaxPasswordLength(), view.getOriginText().length());
        assertEquals(1, finished[0]);

        view.setOriginText("");
        assertEquals(1, finished[0]);
    }
}
