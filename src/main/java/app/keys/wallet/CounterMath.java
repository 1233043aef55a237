package app.keys.wallet;

/**
 * The counter steps that the mobile-keys trigger code and its storage tasks use: advance is
 * (a - b - c) mod m, as MathUtils.subtractAndMod; combine is (a + b) mod m. Java's % keeps the
 * dividend's sign.
 */
public final class CounterMath {
    private CounterMath() {
    }

    public static int advance(int a, int b, int c, int m) {
        return (a - b - c) % m;
    }

    public static int combine(int a, int b, int c, int m) {
        return (a + b) % m;
    }
}
