/*
 * Mutable static int identifiers for three payment methods, with consecutive values.
 */
package payment.resources;

public final class PaymentIds {
    public static int payment_bank_transfer = 2131231181;
    public static int payment_credit_card = 2131231182;
    public static int payment_paynow = 2131231183;
}
