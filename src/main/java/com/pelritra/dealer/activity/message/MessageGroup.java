/*
 * Interprets one match of MessagePattern.pattern. The group array it receives holds regex groups 0
 * to 3, so the whole match is element 0 and the letter prefix is element 2. type() picks a link
 * kind from the prefix and the total match length, falling back to PHONE.
 */
package com.pelritra.dealer.activity.message;

import com.echoleaf.frame.utils.StringUtils;

/**
 * accept matcher group
 */
public class MessageGroup extends TagGroup {

    public MessageGroup(MatcherGroup[] groups) {
        super(groups);
    }

    public MatcherGroup textGroup() {
        return mGroups[0];
    }

    public MatcherGroup prefixGroup() {
        return mGroups[2];
    }

    public String text() {
        return textGroup().content;
    }

    public Type type() {
        // For a bare 11-digit match the prefix group did not take part, so Matcher gave it null
        // content.
        String prefix = prefixGroup().content;
        if (StringUtils.notEmpty(prefix)) {
            switch (prefix) {
                case "ZB":
                    // The length includes the prefix: ZB plus 11 digits is 13 and ZB plus 5 digits
                    // is 7; any other ZB length falls through to PHONE.
                    if (text().length() == 13) {
                        return Type.ORDER_WARRANTY;
                    } else if (text().length() == 7) {
                        return Type.WARANTY_NO;
                    }
                    break;
                case "CG":
                    return Type.ORDER_PURCHASE;
                case "XS":
                    return Type.ORDER_SOLD;
                case "N":
                    return Type.ORDER_NEW;
                case "U":
                    return Type.ORDER_USED;
                case "HT":
                    return Type.CONTRACT_NO;
                case "DC":
                    return Type.SHIPPING_NO;
                default:
                    String text = text();
                    if (StringUtils.notEmpty(text)) {
                        if (text.length() == 5) {
                            return Type.VEHCILE_NEW_NO;
                        }
                    }
                    break;
            }
        }
        return Type.PHONE;
    }

    @Override
    public int sortPosition() {
        return textGroup().start;
    }

    public enum Type {
        VEHCILE_NEW_NO,
        WARANTY_NO,
        ORDER_NEW,
        ORDER_PURCHASE,
        ORDER_SOLD,
        ORDER_USED,
        ORDER_WARRANTY,
        CONTRACT_NO,
        SHIPPING_NO,
        PHONE
    }
}
