/*
 * Scans message text with one regular expression for prefixed numbers and 11-digit numbers, wraps
 * each match in a TagGroup subclass created by reflection, and attaches a MessageClickableSpan to
 * matches whose type has a target. Matches are handled in the order find returns them. Each
 * replacement writes back the same characters, so offsets computed on the original string stay
 * valid while spans are added.
 */
package com.pelritra.dealer.activity.message;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ClickableSpan;

import com.pelritra.dealer.activity.orders.OrderDetailActivity;
import com.pelritra.dealer.activity.purchase.PurchaseDetailAcitivity;
import com.pelritra.dealer.activity.warranty.WarrantyOrderDetailActivity;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * pattern matcher text
 */
public class MessagePattern {

    private MessagePattern() {
    }

    /**
     * Matches a prefix followed by 5 to 17 digits, or a bare 11-digit run; groupCount is 4 and
     * group 2 is the prefix. The field is public and non-final, so it can be reassigned from
     * outside.
     */
    public static String pattern = "((XS|N|CG|U|ZB|DC|HT)(\\d{5,17}))|(\\d{11})";
    private String mText;


    private static <T extends TagGroup> List<T> matcher(String input, String pattern, Class<T> groupClass) {
        return matcher(input, pattern, groupClass, false);
    }

    private static <T extends TagGroup> List<T> matcher(String input, String pattern, Class<T> groupClass, boolean lazy) {
        List<T> list = new ArrayList<>();
        matcher(list, input, pattern, groupClass, lazy);
        return list;
    }

    private static <T extends TagGroup> void matcher(List<T> matcherGroups, String input, String pattern, Class<T> groupClass, boolean lazy) {
        Pattern p = Pattern.compile(pattern);
        Matcher match = p.matcher(input);
        while (match.find()) {
            int count = match.groupCount();
            if (count > 0) {
                // The array covers groups 0 to count-1, so for the shared pattern the last group,
                // the bare 11 digits, is not stored; a phone match is still visible through its
                // whole match in element 0.
                MatcherGroup[] group = new MatcherGroup[count];
                for (int i = 0; i < count; i++) {
                    group[i] = new MatcherGroup(match.start(i), match.end(i), match.group(i));
                }
                // If reflection fails, newInstance returns null and that null is added to the list
                // as is.
                matcherGroups.add(newInstance(groupClass, new Object[]{group}));
            }
            // lazy keeps only the first match; the overload used by pattern passes false.
            if (lazy) {
                break;
            }
        }
    }

    public static SpannableStringBuilder pattern(Context context, SpannableStringBuilder spText) {
        List<MessageGroup> messageGroups = matcher(spText.toString(), pattern, MessageGroup.class);
        if (messageGroups != null && messageGroups.size() > 0) {
            for (MessageGroup messageGroup : messageGroups) {
                String text = messageGroup.content();
                int start = messageGroup.nospcStart();
                // Example: in "order XS12345 done" the match spans 6 to 13 and its type is
                // ORDER_SOLD, so a span over those 7 characters opens PurchaseDetailAcitivity with
                // orderNo "XS12345", prefix included.
                int end = messageGroup.nospcEnd();

                ClickableSpan spanClick = createSpanClick(context, messageGroup);
                if (spanClick != null) {
                    // Replacing the range with its own content keeps the length, so the offsets of
                    // later matches are unaffected.
                    spText.replace(start, end, text);
                    spText.setSpan(spanClick, start, start + text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
        }
        return spText;
    }

    private static ClickableSpan createSpanClick(Context context, MessageGroup messageGroup) {
        ClickableSpan result = null;
        String noString = messageGroup.text();
        // Only ORDER_NEW, ORDER_SOLD, ORDER_WARRANTY and PHONE get a span; every other type yields
        // null and its text is left without a span.
        switch (messageGroup.type()) {
            case ORDER_NEW:
                Intent intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("orderNo", noString);
                result = new MessageClickableSpan(context, intent);
                break;
            case ORDER_SOLD:
                intent = new Intent(context, PurchaseDetailAcitivity.class);
                intent.putExtra("orderNo", noString);
                result = new MessageClickableSpan(context, intent);
                break;
            case ORDER_WARRANTY:
                intent = new Intent(context, WarrantyOrderDetailActivity.class);
                intent.putExtra("orderNo", noString);
                result = new MessageClickableSpan(context, intent);
                break;
            case PHONE:
                result = new MessageClickableSpan(context, noString);
                break;
        }
        return result;
    }

    private static <T> T newInstance(Class<T> classType, Object[] args) {
        T result = null;
        Class[] argsClass = new Class[args.length];
        for (int i = 0, j = args.length; i < j; i++) {
            argsClass[i] = args[i].getClass();
        }
        try {
            // getConstructor finds only a public constructor whose parameter types equal the
            // runtime classes of args, here MatcherGroup[].
            Constructor<T> constructors = classType.getConstructor(argsClass);
            result = constructors.newInstance(args);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }
}
