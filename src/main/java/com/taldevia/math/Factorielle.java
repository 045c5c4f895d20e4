/*
 * Narrows Suite through isValid, which accepts an array only when hasDoublon reports false for it;
 * every constructor forwards to Suite.
 */
package com.taldevia.math;

public class Factorielle extends Suite {
	/**
	 * The one-argument form derives the height as aSize-1, so size 3 gives height 2.
	 */
	public Factorielle(final int aSize) throws Exception {
		super(aSize, aSize-1);
	}

	public Factorielle(final int aSize, final int aHeight) throws Exception {
		super(aSize, aHeight);
	}

	public Factorielle(final int aSize, final int aHeight, final int aBeginHeight) throws Exception {
		super(aSize, aHeight, aBeginHeight);
	}

	@Override
	public boolean isValid(final int[] aSuite) {
		return !hasDoublon(aSuite);
	}

	public static void main(final String[] args) {
		try {
			final Factorielle aFactorielle=new Factorielle(3, 3, 0);
			aFactorielle.log();
		} catch (final Exception e) {
			e.printStackTrace();
		}
	}
}
