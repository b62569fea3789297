// Stand-in for the payment gateway's answer (billing is not rebuilt): whether a payment
// reference was paid. The server's default answers unpaid; only test code replaces it.
package stubserver;

public interface Billing {
    Billing UNPAID = reference -> false;

    boolean paid(String reference);
}
