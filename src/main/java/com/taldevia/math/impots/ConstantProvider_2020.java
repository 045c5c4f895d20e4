package com.taldevia.math.impots;

import com.taldevia.lang.flutter.taldevia.annotation.DartIgnore;

/**
 * Provides constants for revenue statement 2020
 */
@DartIgnore
public class ConstantProvider_2020 implements ConstantProvider {
	public static final int QUOTIENT_LIMIT_2020 = 1567;
	public static final Tranche TRANCHE_2020_1 = new Tranche(0, 10064, 0.0);
	public static final Tranche TRANCHE_2020_2 = new Tranche(10064, 25659, 14.0);
	public static final Tranche TRANCHE_2020_3 = new Tranche(25659, 73369, 30.0);
	public static final Tranche TRANCHE_2020_4 = new Tranche(73369, 157806, 41.0);
	public static final Tranche TRANCHE_2020_5 = new Tranche(157806, Tranche.INFINITE, 45.0);
	/**
	 * Tranches are listed by ascending lower bound, and the last one uses Tranche.INFINITE as its
	 * open upper bound.
	 */
	public static final Tranche[] TRANCHES_2020 = new Tranche[] {
		TRANCHE_2020_1,
		TRANCHE_2020_2,
		TRANCHE_2020_3,
		TRANCHE_2020_4,
		TRANCHE_2020_5,
	};
	
	@Override
	public int getQuotient() {
		return QUOTIENT_LIMIT_2020;
	}

	@Override
	public Tranche[] getTranches() {
		// Returns the shared static array itself, so an element replaced by any caller changes the
		// tranches seen by every later caller.
		return TRANCHES_2020;
	}
	
}
