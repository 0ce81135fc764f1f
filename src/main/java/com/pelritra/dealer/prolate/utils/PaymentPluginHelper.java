/*
 * Maps a key name to an int code. Payment keys get distinct single-bit values, while member,
 * account and certify keys reuse small numbers, so codes are unique only within one group. Unknown
 * keys return -1, and a null key throws NullPointerException from the string switch.
 */
package com.pelritra.dealer.prolate.utils;

public class PaymentPluginHelper {

    public static final int PAYMENT_REQUEST_CODE = 982;

    public static int valueOf(String key){
        switch (key){
            case "PAYMENT_TYPE_SUPER":
                // Integer.MAX_VALUE has every bit below the sign bit set, so it covers every
                // payment bit.
                return Integer.MAX_VALUE;
            case "PAYMENT_TYPE_YJ":
            case "MEMBER_TYPE_PATERN":
            case "CERTIFY_STATUS_UPDATE":
                return 0X0001;
            case "PAYMENT_TYPE_WECHAT":
                return 0X0002;
            case "PAYMENT_TYPE_UPMP":
                return 0X0004;
            case "PAYMENT_TYPE_UNION_WAP":
                return 0X0008;
            case "PAYMENT_TYPE_OFFLINE_PAY":
                return 0X0010;
            case "MEMBER_TYPE_YIJI":
                return 0X0000;
            case "MEMBER_TYPE_CARD":
                return 0X0002;
            case "ACCOUNT_STATUS_TIME_PASS":
                return 0X0004;
            case "CERTIFY_STATUS_CHECK":
                return 0X0002;
            default:
                return -1;
        }
    }

}
