/*
 * Gives the 2017 brackets and cap to IRComputor through ConstantProvider. Each bracket's start
 * must equal the previous end, since computeIR only uses widths and never reads the start
 * positions directly.
 */
package com.taldevia.math.impots;

import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

@DartIgnore
public class ConstantProvider_2017 implements ConstantProvider {

    /**
     * With aSuppPart of 1, computeExactIR caps the advantage at 1512 * 2 = 3024.
     */
    public static final int QUOTIENT_LIMIT_2017 = 1512;

    public static final Tranche TRANCHE_2017_1 = new Tranche(0, 9700, 0);
    /**
     * Width 26791 - 9700 = 17091, so per-share income above 9700 is taxed at 14% up to that width.
     */
    public static final Tranche TRANCHE_2017_2 = new Tranche(9700, 26791, 14);
    public static final Tranche TRANCHE_2017_3 = new Tranche(26791, 71826, 30);
    public static final Tranche TRANCHE_2017_4 = new Tranche(71826, 152108, 41);
    /**
     * The INFINITE end makes computeIR tax everything still left at 45% and stop.
     */
    public static final Tranche TRANCHE_2017_5 = new Tranche(152108, Tranche.INFINITE, 45);

    public static final Tranche[] TRANCHES_2017 = new Tranche[]{
            TRANCHE_2017_1,
            TRANCHE_2017_2,
            TRANCHE_2017_3,
            TRANCHE_2017_4,
            TRANCHE_2017_5,
    };

    @Override
    public int getQuotient() {
        return QUOTIENT_LIMIT_2017;
    }

    @Override
    public Tranche[] getTranches() {
        return TRANCHES_2017;
    }
}
