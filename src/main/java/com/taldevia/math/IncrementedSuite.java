/*
 * A Suite whose isValid accepts every array, so validity never filters anything; the two-argument
 * constructor fixes the begin height at 0.
 */
package com.taldevia.math;

public class IncrementedSuite extends Suite {
	public IncrementedSuite(final int aSize, final int aHeight) throws Exception {
		super(aSize, aHeight, 0);
	}

	public IncrementedSuite(final int aSize, final int aHeight, final int aBeginHeight) throws Exception {
		super(aSize, aHeight, aBeginHeight);
	}

	@Override
	public boolean isValid(final int[] aSuite) {
		// No check is applied, whatever the array holds.
		return true;
	}

	public static void main(final String[] args) {
		try {
			final IncrementedSuite anIncrementedSuite=new IncrementedSuite(10, 1);
			anIncrementedSuite.log();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
