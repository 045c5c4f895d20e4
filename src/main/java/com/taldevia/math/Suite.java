/*
 * Enumerates fixed-length integer sequences like an odometer. Each of size positions cycles
 * through the values beginHeight..height. Position size-1 changes on every next() call, and
 * position i changes every base^(size-1-i) calls, where base = height-beginHeight+1. Subclasses
 * filter the output through isValid, and next() returns null for rejected steps. Every consumer
 * here (counting, visiting, logging, writing to file) drains the instance, so a suite can be
 * walked only once.
 */
package com.taldevia.math;

import com.taldevia.util.collection.CollectionUtil;
import com.taldevia.util.file.FileUtil;
import com.taldevia.util.string.StringUtil;

import java.io.BufferedWriter;
import java.io.FileWriter;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public abstract class Suite
{
	/**
	 * Row i holds the values position i can take, in ascending order; the rows are identical.
	 */
	protected final int[][] counts;

	protected final int size;

	private final int height;

	private final int beginHeight;

	/**
	 * Current index into counts[i] for each position; all start at 0.
	 */
	private final int[] countHeightIndex;

	/**
	 * Number of next() calls so far; it drives when each position advances.
	 */
	private int count = 0;

	public Suite( int aSize , int aHeight ) throws Exception
	{
		this( aSize , aHeight , 0 );
	}

	public Suite( int aSize , int aHeight , int aBeginHeight ) throws Exception
	{
		if ( aSize < 1 )
		{
			throw new Exception( "Taille non valide" );
		}

		if ( aBeginHeight < 0 )
		{
			throw new Exception( "Index de départ non valide" );
		}

		if ( aBeginHeight >= aHeight )
		{
			throw new Exception( "Ensemble non valide" );
		}

		this.size = aSize;
		this.height = aHeight;
		// After the checks above, this stores aBeginHeight as given.
		if ( aBeginHeight > 0 && aBeginHeight < this.height )
		{
			this.beginHeight = aBeginHeight;
		}
		else
		{
			this.beginHeight = 0;
		}
		// Height 3 with begin 1 gives each row {1,2,3}.
		this.counts = new int[ this.size ][ this.height - beginHeight + 1 ];
		this.countHeightIndex = new int[ this.size ];

		for ( int i = 0 ; i < this.size ; i++ )
		{
			this.countHeightIndex[ i ] = 0;

			int[] currentCount = this.counts[ i ];

			for ( int j = 0 ; j < currentCount.length ; j++ )
			{
				currentCount[ j ] = j + beginHeight;
			}
		}
	}

	/**
	 * Drains aSuite and counts the results that are neither null nor empty.
	 */
	private static final long getNumberOfSuites( Suite aSuite )
	{
		long aCount = 0;

		while ( aSuite.hasNext() )
		{
			if ( !CollectionUtil.isEmptyOrNull( aSuite.next() ) )
			{
				aCount += 1;
			}
		}

		return aCount;
	}

	public static final long getNumberOfFactorielles( int aSize ) throws Exception
	{
		return getNumberOfSuites( new Factorielle( aSize ) );
	}

	public static final long getNumberOfIncrementedSuites( int aSize , int aHeight ) throws Exception
	{
		return getNumberOfSuites( new IncrementedSuite( aSize , aHeight ) );
	}

	public static final long getNumberOfFactorielles( int aSize , int aHeight ) throws Exception
	{
		return getNumberOfSuites( new Factorielle( aSize , aHeight ) );
	}

	public static final long getNumberOfArrangements( int aSize , int aHeight ) throws Exception
	{
		return getNumberOfSuites( new Arrangement( aSize , aHeight ) );
	}

	public static final long getNumberOfIncrementedSuites( int aSize , int aHeight , int aBeginHeight ) throws Exception
	{
		return getNumberOfSuites( new IncrementedSuite( aSize , aHeight , aBeginHeight ) );
	}

	public static final long getNumberOfFactorielles( int aSize , int aHeight , int aBeginHeight ) throws Exception
	{
		return getNumberOfSuites( new Factorielle( aSize , aHeight , aBeginHeight ) );
	}

	public static final long getNumberOfArrangements( int aSize , int aHeight , int aBeginHeight ) throws Exception
	{
		return getNumberOfSuites( new Arrangement( aSize , aHeight , aBeginHeight ) );
	}

	public static final long getNumberOfCombinaisons( int aSize , int aHeight ) throws Exception
	{
		return getNumberOfSuites( new Combinaison( aSize , aHeight ) );
	}

	public boolean hasNext()
	{
		// Before the first call every index is 0, which would otherwise read as finished.
		if ( this.count == 0 )
		{
			return true;
		}

		for ( int i = 0 ; i < this.size ; i++ )
		{
			int[] currentCount = this.counts[ i ];

			// Index 0 holds beginHeight, so iteration ends once every position has wrapped back to
			// its start, after base^size calls.
			if ( currentCount[ this.countHeightIndex[ i ] ] != this.beginHeight )
			{
				return true;
			}
		}

		return false;
	}

	protected abstract boolean isValid( int[] aSuite );

	public int[] next()
	{
		if ( this.hasNext() )
		{
			int[] aSuite = new int[ this.size ];

			for ( int i = 0 ; i < this.size ; i++ )
			{
				int[] currentCount = this.counts[ i ];

				aSuite[ i ] = currentCount[ this.countHeightIndex[ i ] ];

				// Uses count before it is incremented below; size 2 and height 1 yields 00, 01,
				// 10, 11 across four calls.
				if ( needIncrement( i ) )
				{
					this.countHeightIndex[ i ]++;

					if ( this.countHeightIndex[ i ] >= this.height - this.beginHeight + 1 )
					{
						// Wrapping to index 0 makes the position start again at beginHeight.
						this.countHeightIndex[ i ] = 0;
					}
				}
			}

			count++;

			// The counters have already advanced, so a rejected step is still consumed.
			if ( isValid( aSuite ) )
			{
				return aSuite;
			}
		}

		return null;
	}

	public static final boolean hasDoublon( int[] aValues )
	{
		if ( !CollectionUtil.isEmptyOrNull( aValues ) )
		{
			HashSet<Integer> aValueSet = new HashSet<Integer>();

			for ( int i = 0 ; i < aValues.length ; i++ )
			{
				aValueSet.add( aValues[ i ] );
			}

			// A set smaller than the array means some value repeated; {1,2,1} gives a set of 2
			// against a length of 3. Null or empty input gives false.
			return aValueSet.size() != aValues.length;
		}

		return false;
	}

	private boolean needIncrement( int sizeIndex , int aCount )
	{
		// True only when aCount is -1.
		if ( aCount + 1 == 0 )
		{
			return true;
		}

		int puissance = this.size - 1 - sizeIndex;
		long value = puissance( this.height - this.beginHeight + 1 , puissance );

		// With base 2 and size 3, position 0 advances when count+1 is a multiple of 4.
		return ( aCount + 1 ) % value == 0;
	}

	private boolean needIncrement( int sizeIndex )
	{
		return needIncrement( sizeIndex , this.count );
	}

	/**
	 * A power of 0 gives 1, and puissance(3,2) gives 9. The product is kept in a long.
	 */
	public static long puissance( int number , int puissance )
	{
		if ( puissance == 0 )
		{
			return 1;
		}

		long aReturn = number;

		for ( int i = 1 ; i < puissance ; i++ )
		{
			aReturn *= number;
		}

		return aReturn;
	}

	/**
	 * Inside this class SuiteVisitor names this nested type. It extends the package-level
	 * interface, so its instances can be passed to visit.
	 */
	public interface SuiteVisitor extends com.taldevia.math.SuiteVisitor
	{
		public void visit( int[] aSuite ) throws Exception;
	}

	public void loadFromFile( String aFilePath )
	{
	}

	/**
	 * Drains this suite and counts the non-null results.
	 */
	public int computeSize() throws Exception
	{
		int computedSize = 0;

		while ( this.hasNext() )
		{
			int[] aSuite = this.next();

			if ( aSuite != null )
			{
				computedSize++;
			}
		}

		return computedSize;
	}

	public void visit( com.taldevia.math.SuiteVisitor aVisitor ) throws Exception
	{
		while ( this.hasNext() )
		{
			int[] aSuite = this.next();

			if ( aSuite != null )
			{
				aVisitor.visit( aSuite );
			}
		}
	}

	public void log() throws Exception
	{
		this.visit( new SuiteVisitor()
		{
			public void visit( final int[] aSuite )
			{
				// The added "\n" on top of println leaves a blank line after each suite.
				System.out.println( StringUtil.formatAsString( aSuite , '-' , "00" ) + "\n" );
			}
		} );
	}

	public void generateToFile( final String aFilePath ) throws Exception
	{
		System.out.println( "Generating suite combinations to file(" + aFilePath + ")" );

		BufferedWriter out = null;
		try
		{
			out = new BufferedWriter( new FileWriter( aFilePath ) );
			while ( this.hasNext() )
			{
				int[] aSuite = this.next();

				if ( aSuite != null )
				{
					out.write( StringUtil.formatAsString( aSuite , '-' , "00" ) + "\n" );
				}
			}
		}
		finally
		{
			if ( out != null )
			{
				// Closing before reading back ensures all buffered lines have reached the file.
				out.close();
			}
		}

		List<String> aContentList = FileUtil.getLineList( aFilePath );
		// Lines are ordered as strings, not numerically.
		Collections.sort( aContentList );
		FileUtil.setContent( aFilePath , StringUtil.formatAsString( aContentList , '\n' ) );

		System.out.println( "Suite combinations generated to file(" + aFilePath + ")" );
	}

}
