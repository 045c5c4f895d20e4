/*
 * Lists every subset of aSize distinct values drawn from 1..aHeight. It replaces the counter walk
 * inherited from Suite with the Apache Commons Math Combinations iterator and shifts that
 * iterator's zero-based indexes up by one. getSubCombinaisons uses it to list every way of
 * dropping one element from a given array.
 */
package com.taldevia.math;

import com.taldevia.util.collection.CollectionUtil;

import java.util.ArrayList;
import java.util.Iterator;

import org.apache.commons.math3.util.Combinations;

public class Combinaison extends Arrangement
{
	private final Iterator<int[]>	iterator;
	private final int[]				numbers;

	public Combinaison( int aSize , int aHeight ) throws Exception
	{
		super( aSize , aHeight );
		// Lookup table for next(): slot k holds k+1.
		numbers = new int[ aHeight ];

		for ( int i = 0 ; i < aHeight ; i++ )
		{
			numbers[ i ] = i + 1;
		}

		// The library takes the pool size first and the subset length second, so Combinaison(2, 3)
		// yields the three pairs drawn from {1,2,3}.
		Combinations aCombinations = new Combinations( aHeight , aSize );
		this.iterator = aCombinations.iterator();
	}

	@Override
	public boolean hasNext()
	{
		// Iteration ends only when the library iterator is exhausted; Suite's own counters are
		// never advanced here.
		return this.iterator.hasNext();
	}

	@Override
	public boolean isValid( int[] aSuite )
	{
		// Every subset the library yields is accepted, so next() never returns null on this path.
		return true;
	}

	@Override
	public int[] next()
	{
		int[] aSuite = this.iterator.next();

		// map the zero-based indexes to the values 1..height
		for ( int i = 0 ; i < aSuite.length ; i++ )
		{
			aSuite[ i ] = numbers[ aSuite[ i ] ];
		}

		return aSuite;
	}

	public static ArrayList<int[]> getSubCombinaisons( int[] aCombinaison ) throws Exception
	{
		int aLenght = aCombinaison.length;
		int aSubLenght = aLenght - 1;
		ArrayList<int[]> aSubCombinaisonList = new ArrayList<int[]>();
		// Produces subsets of length n-1 drawn from the positions 1..n, each naming the positions
		// kept; for {7,8,9} these pick {7,8}, {7,9} and {8,9}.
		Combinaison aCombinaisonData = new Combinaison( aSubLenght , aLenght );

		while ( aCombinaisonData.hasNext() )
		{
			int[] aSuite = aCombinaisonData.next();

			if ( !CollectionUtil.isEmptyOrNull( aSuite ) )
			{
				int[] aNewCombinaison = new int[ aSubLenght ];

				for ( int i = 0 ; i < aSubLenght ; i++ )
				{
					// Values in aSuite are 1-based positions into aCombinaison, hence the -1.
					aNewCombinaison[ i ] = aCombinaison[ aSuite[ i ] - 1 ];
				}

				aSubCombinaisonList.add( aNewCombinaison );
			}
		}

		return aSubCombinaisonList;
	}

	public static void main( String[] args )
	{
		try
		{
			// With size equal to height there is one subset, so this logs the single line for
			// 1,2,3.
			Combinaison aCombinaison = new Combinaison( 3 , 3 );
			aCombinaison.log();
		}
		catch ( Exception e )
		{
			e.printStackTrace();
		}
	}
}
