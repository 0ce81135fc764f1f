package com.pelritra.dealer.bean;

import java.io.Serializable;

/**
 * Payment record of an order's deposit. No screen reads its fields; any sent are ignored.
 */
public class OrderPay implements Serializable {
}
