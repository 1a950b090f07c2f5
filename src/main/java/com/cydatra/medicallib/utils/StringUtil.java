/*
 * Static helpers for checking and reshaping strings the app displays: phone, email and ID-number
 * checks, masking of phone and ID numbers, price truncation, zero-padding of dates, and building
 * colored spans for TextViews. The methods share no state, and each works only on its arguments.
 * getEncryptPhoneNumber calls isPhone, so it masks only numbers that isPhone accepts.
 */
package com.cydatra.medicallib.utils;

import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 *字符串裁切拼接工具类
 */
public class StringUtil {
    // 是否是手机号
    public static boolean isPhone(String phoneNum) {

        if (TextUtils.isEmpty(phoneNum)) {
            return false;
        }
        String realPhone = phoneNum;
        // A leading "+" is treated as a two-character country code. For example, "+86 13800138000"
        // loses "+86" and is trimmed to "13800138000" before matching. The length check keeps
        // substring(3) in range.
        if (phoneNum.startsWith("+") && phoneNum.length() > 3) {
            realPhone = phoneNum.substring(3, phoneNum.length()).trim();
        }
        // Accepts exactly 11 digits starting with 1 and a second digit from 2 to 9. Because the
        // pattern is anchored, any extra character, including a leftover space, makes the match
        // fail.
        String regex = "^((12[0-9])|(13[0-9])|(14[0-9])|(15[0-9])|" +
                "(16[0-9])|(17[0-9])|(18[0-9])|(19[0-9]))\\d{8}$";
        return Pattern.compile(regex).matcher(realPhone).matches();
    }

    public static boolean isEmail(String email) {
        if (TextUtils.isEmpty(email)) {
            return false;
        }
        // Requires an @ and at least one dot after it. String.matches tests the whole input, so an
        // address with surrounding text fails.
        String regex = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        if (email.matches(regex)) {
            return true;
        } else {
            return false;
        }
    }

    public static boolean isEmpty(String str) {
        // TextUtils.isEmpty already returns true for null, so the null check only short-circuits.
        if (str == null || TextUtils.isEmpty(str)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 关键字高亮显示
     *
     * @param text   文本
     * @param target 需要高亮的关键字
     * @return 处理结果
     */
    public static SpannableStringBuilder highlight(String text, String target) {
        // Only the first match of target is colored, and later occurrences stay plain.
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        Pattern p;
        try {
            // target is first compiled as a regular expression, so a character like "." matches
            // any character. Only when compiling fails is it quoted and matched literally; for
            // example, "(" becomes a search for a literal parenthesis.
            p = Pattern.compile(target);
        } catch (PatternSyntaxException e) {
            p = Pattern.compile(Pattern.quote(target));
        }
        Matcher m = p.matcher(text);
        if (m.find()) {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#21B573"));
            final AbsoluteSizeSpan textSpan = new AbsoluteSizeSpan(28);
            spannableString.setSpan(span, m.start(), m.end(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    // 将目标字符及其之前的文字着色
    public static SpannableStringBuilder highLight(String text, char target) {
        SpannableStringBuilder spannableString = new SpannableStringBuilder(text);
        int i = text.indexOf(target);
        if (i != -1) {
            ForegroundColorSpan span = new ForegroundColorSpan(Color.parseColor("#666666"));
            // The span ends at i + 1 so the target character itself is colored. For "Name:Tom"
            // with ':', the span covers 0 to 5, which is "Name:".
            spannableString.setSpan(span, 0, i + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    // 非http开头的地址拼接上基础地址
    public static String getUrl(String str, String BaseUrl) {
        // Null or empty input returns null rather than the base. Anything starting with "http",
        // including "https", is returned unchanged; anything else is appended directly to BaseUrl,
        // so a separating slash must come from one of the two strings.
        if (TextUtils.isEmpty(str)) return null;
        if (!str.startsWith("http")) {
            return BaseUrl + str;
        }
        return str;
    }

    //处理订单列表金额
    public static String getFormatPrice(String price) {
        // The fraction is dropped without rounding, so "19.99" gives "19". A null price throws.
        if (price.contains(".")) {
            return price.substring(0, price.indexOf("."));
        } else {
            return price;
        }
    }

    //处理优惠券列表金额（不要小数点）
    public static String getCouponPrice(String price) {
        if (price.contains(".")) {
            return price.substring(0, price.indexOf("."));
        } else {
            return price;
        }
    }

    public static String getPrice(String price) {
        return price;
    }

    /**
     * Pads single-digit values with a leading zero: 7 gives "07" and 12 gives "12". 0 gives "00",
     * and a negative value also gets the prefix, so -3 gives "0-3".
     */
    public static String getMonthOrDay(int i){
        String mDay ="";
        if (i>9){
            mDay=""+i;
        }else {
            mDay="0"+i;
        }
        return mDay;
    }

    /**
     * 获得月份或日期
     * @param str yyyy-MM-dd
     * @return 返回 2017-01-01
     */
    public static String getmonthOrDay(String  str) {
         LogUtil.d("OkGo", "date================" + str);
         // Needs at least three parts separated by "-". Fewer parts throw
         // ArrayIndexOutOfBoundsException, and a non-numeric month or day makes Integer.valueOf
         // throw NumberFormatException.
         String[] split=str.split("-");
        String yea=split[0];
        String month=split[1];
        String day= split[2];
        if (month.startsWith("0")){
            month=month.substring(1,month.length());
        }
        if (day.startsWith("0")){
            day.substring(1,day.length());
        }
        // Numbers are parsed from the raw parts, so leading zeros don't matter: "2017-1-5" and
        // "2017-01-05" both become "2017-01-05".
        int mmonth=Integer.valueOf(split[1]);
        int mday=Integer.valueOf(split[2]);
        String mMonth="";
        String mDay="";
        if (mmonth>9){
            mMonth=""+mmonth;
        }else {
            mMonth="0"+month;
        }
        if (mday>9){
            mDay=""+mday;
        }else {
            mDay="0"+mday;
        }
        String date=yea+"-"+mMonth+"-"+mDay;
        return date;
    }


    /**
     * 将手机号码中间4位以****代替；
     *
     * @param sourcePhoneNumber
     * 要加密的原手机号码
     * @return
     */
    public static String getEncryptPhoneNumber(String sourcePhoneNumber) {
        // isPhone also accepts a "+xx" prefix, but the length-11 check limits masking to bare
        // numbers. "13812345678" gives "138****5678", and anything else returns "".
        if (isPhone(sourcePhoneNumber)&&sourcePhoneNumber.length()==11) {
            String encryptPhoneNumber = sourcePhoneNumber.substring(0, 3) + "****" + sourcePhoneNumber.substring(7, 11);
            return encryptPhoneNumber;
        } else {
            return "";
        }
    }

    /**
     * 将身份证号码中间11位以*代替；
     *
     * @param sourceIdCardNumber
     * 要加密的原身份证号码
     * @return
     */
    public static String getEncryptIdCardNumber(String sourceIdCardNumber) {
        // Only 18-character IDs are masked. The first 3 and last 4 characters are kept, and
        // positions 3 to 13 become 11 asterisks. Other lengths return "", and null throws.
        if (sourceIdCardNumber.length() == 18) {
            String encryptIdCardNumber = sourceIdCardNumber.substring(0, 3) + "***********" + sourceIdCardNumber.substring(14, 18);
            return encryptIdCardNumber;
        } else {
            return "";
        }

    }

    /**
     * 去除字符串中匹配到的电话号码
     *
     * @param phone 带有电话号码的字符串
     * @return 处理结果
     */
    public static String getFormatString(String phone) {
        // Matches 11-digit numbers starting with 1 and a digit from 2 to 9, the same with an 86 or
        // 0086 prefix, 10-digit numbers starting with 0 and a second digit other than 8, and
        // 12-digit runs not starting with 8. The lookarounds stop it from matching inside a longer
        // digit run.
        String patternMobile = "(?<!\\d)(?:(?:1[23456789]\\d{9})|(?:861[23456789]\\d{9})|(?:00861[23456789]\\d{9})|(?:0[1023456789]\\d{8})|(?:[1023456789]\\d{11}))(?!\\d)";
        Pattern pattern = Pattern.compile(patternMobile );
        System.out.println( phone );
        LogUtil.d("StringUtil","phone=="+phone);
        Matcher matcher = pattern.matcher(phone );
        List<String> lstPhone=new ArrayList<>();
        // All matches are collected first, and then each is removed everywhere with replaceAll.
        // Matches contain only digits, so using them as patterns matches them literally.
        while (matcher.find()) {
            LogUtil.d("StringUtil","matcher.group() phone=="+matcher.group());
            lstPhone.add(matcher.group());
        }
        if (lstPhone.size()>0){
            for (int i=0;i<lstPhone.size();i++){
                phone=phone.replaceAll(lstPhone.get(i),"");
            }
        }
        return phone;
    }

    /**
     * 判断是否是身份证
     * @param number
     * @return
     */
    public static boolean isLegalId(String number) {
        String id = number.toUpperCase();
        // Accepts 15 digits, or 17 digits followed by a digit or X. Upper-casing first lets a
        // lowercase x pass. Only the shape is checked, and null throws.
        if (id.matches("(^\\d{15}$)|(^\\d{17}([0-9]|X)$)")) {
            return true;
        } else
            return false;
    }




}
