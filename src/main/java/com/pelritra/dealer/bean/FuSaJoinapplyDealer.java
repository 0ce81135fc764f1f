package com.pelritra.dealer.bean;

import java.io.Serializable;

/**
 * An adviser's application to join a dealer. formatedState is the display text of its state.
 */
public class FuSaJoinapplyDealer implements Serializable {

    private String formatedState;

    public String getFormatedState() {
        return formatedState;
    }

    public void setFormatedState(String formatedState) {
        this.formatedState = formatedState;
    }
}
