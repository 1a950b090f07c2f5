/*
 * Draws a digit-only password field as passwordLength boxes inside one rounded border, with a
 * filled dot for each digit entered. The constructor reads sizes and colours from XML attributes,
 * with defaults scaled by screen density. It then limits input to digits and to passwordLength
 * characters. Each text change redraws the field and, when an insertion makes the text exactly
 * passwordLength long, calls the finish listener. getOriginText and setOriginText read and write
 * the plain digits behind the dots.
 */
package com.cydatra.medicallib.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.InputFilter;
import android.text.InputType;
import android.text.method.DigitsKeyListener;
import android.util.AttributeSet;
import android.widget.EditText;

import com.cydatra.medicallib.R;

/**
 * A row of passwordLength boxes (six by default) that takes digits only, shows each as a dot, and
 * tells the listener when the last box is filled.
 */
public class PasswordInputView extends EditText {

    private float borderWidth;
    private float borderRadius;
    /**
     * Read once in the constructor, so the LengthFilter and the number of drawn boxes always
     * agree.
     */
    private int passwordLength;
    /**
     * Used as the radius of each dot, in px, not as its width.
     */
    private float passwordWidth;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint passwordPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();

    private OnFinishListener onFinishListener;

    public interface OnFinishListener {
        void setOnPasswordFinished();
    }

    public PasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Turns the dp defaults into px: at density 2 the border is 2px, its corner radius 6px and
        // the dot radius 10px.
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Passwordinputview);
        int borderColor = a.getColor(R.styleable.Passwordinputview_borderColor, Color.parseColor("#CCCCCC"));
        borderWidth = a.getDimension(R.styleable.Passwordinputview_borderWidth, density);
        borderRadius = a.getDimension(R.styleable.Passwordinputview_borderRadius, 3 * density);
        passwordLength = a.getInt(R.styleable.Passwordinputview_passwordLength, 6);
        passwordWidth = a.getDimension(R.styleable.Passwordinputview_passwordWidth, 5 * density);
        int passwordColor = a.getColor(R.styleable.Passwordinputview_passwordColor, Color.BLACK);
        a.recycle();

        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(borderColor);
        passwordPaint.setStyle(Paint.Style.FILL);
        passwordPaint.setColor(passwordColor);

        setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // Both filters apply to typed and set text alike, so pasting "12ab345678" into a six-box
        // field keeps at most six digits.
        setFilters(new InputFilter[]{DigitsKeyListener.getInstance("0123456789"),
                new InputFilter.LengthFilter(passwordLength)});
        // The entered text is never drawn, only the dots, so a cursor would blink over nothing;
        // turning off long-click blocks the selection and paste menu.
        setCursorVisible(false);
        setLongClickable(false);
    }

    public void setPasswordColor(int color) {
        passwordPaint.setColor(color);
        invalidate();
    }

    public int getMaxPasswordLength() {
        return passwordLength;
    }

    public String getOriginText() {
        return getText().toString();
    }

    public void setOriginText(String text) {
        setText(text);
    }

    public void setOnFinishListener(OnFinishListener listener) {
        onFinishListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        invalidate();
        // lengthAfter > lengthBefore limits the call to insertions. Deleting a digit, or replacing
        // a digit with another so the length stays six, does not fire it.
        if (onFinishListener != null && text.length() == passwordLength && lengthAfter > lengthBefore) {
            onFinishListener.setOnPasswordFinished();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Insets the border by half its stroke so the line, which is centred on the rect, stays
        // inside the view.
        float half = borderWidth / 2;
        rect.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawRoundRect(rect, borderRadius, borderRadius, borderPaint);
        // For example, a width of 300 and six boxes give a boxWidth of 50. That puts dividers at
        // 50, 100, 150, 200 and 250, and centres the third dot at 125.
        float boxWidth = (float) getWidth() / passwordLength;
        // Starts at 1 so only the inner dividers are drawn; the rounded rect already gives the
        // outer edges.
        for (int i = 1; i < passwordLength; i++) {
            canvas.drawLine(i * boxWidth, 0, i * boxWidth, getHeight(), borderPaint);
        }
        // super.onDraw is not called, so the digits never appear; each character only adds one
        // dot, box by box from the left.
        int length = getText().length();
        for (int i = 0; i < length; i++) {
            canvas.drawCircle(boxWidth * i + boxWidth / 2, getHeight() / 2f, passwordWidth, passwordPaint);
        }
    }
}
