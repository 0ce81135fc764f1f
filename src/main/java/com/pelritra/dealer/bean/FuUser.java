/*
 * Holds only the phone number of a front-end user account.
 */
package com.pelritra.dealer.bean;

import java.io.Serializable;

/**
 * Front-end (customer or adviser) user account.
 */
public class FuUser implements Serializable {

    private String phoneNumber;

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }
}
