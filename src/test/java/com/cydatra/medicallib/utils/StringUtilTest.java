/*
 * Checks StringUtil's phone and ID-card validation and masking, and the span that highlight adds.
 * Validation and masking accept different inputs: "+86 13812345678" passes isPhone but masks to
 * "", and the 15-digit ID "110105491231002" passes isLegalId but masks to "".
 */
package com.cydatra.medicallib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The phone rules that login and the health records' forms rest on, and the keyword highlight. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilTest {

    @Test
    public void phoneNumbersAreCheckedAndMasked() {
        assertTrue(StringUtil.isPhone("13812345678"));
        assertTrue(StringUtil.isPhone("+86 13812345678"));
        // Rejected because the second digit is 1; the next line is rejected for having 10 digits.
        assertFalse(StringUtil.isPhone("11812345678"));
        assertFalse(StringUtil.isPhone("1381234567"));
        assertFalse(StringUtil.isPhone(""));
        // Keeps the first 3 and last 4 digits and puts four stars between them: 138 + **** + 5678.
        assertEquals("138****5678", StringUtil.getEncryptPhoneNumber("13812345678"));
        assertEquals("", StringUtil.getEncryptPhoneNumber("+86 13812345678"));
    }

    @Test
    public void idCardNumbersAreCheckedAndMasked() {
        // A lowercase x in the last place is accepted by the check.
        assertTrue(StringUtil.isLegalId("11010519491231002x"));
        assertTrue(StringUtil.isLegalId("110105491231002"));
        // 16 digits is neither the 15-digit nor the 18-digit form, so it is rejected.
        assertFalse(StringUtil.isLegalId("1101054912310021"));
        // 3 digits kept, 11 stars, then the last 4 "002X", giving all 18 characters.
        assertEquals("110***********002X", StringUtil.getEncryptIdCardNumber("11010519491231002X"));
        assertEquals("", StringUtil.getEncryptIdCardNumber("110105491231002"));
    }

    @Test
    public void aKeywordIsHighlightedInTheAppsGreen() {
        SpannableStringBuilder text = StringUtil.highlight("乳腺癌早期筛查", "早期");
        ForegroundColorSpan[] spans = text.getSpans(0, text.length(), ForegroundColorSpan.class);
        assertEquals(1, spans.length);
        // "早期" follows three characters, "乳腺癌", so the single span starts at index 3.
        assertEquals(3, text.getSpanStart(spans[0]));
        // 0xFF21B573 is a fully opaque green in ARGB form.
        assertEquals(0xFF21B573, spans[0].getForegroundColor());
    }
}
