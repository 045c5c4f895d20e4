/*
 * Caches a suite kind's output on disk so that it is enumerated only once per parameter set. The
 * file path combines a fixed directory, the suite class name in lower case and a key built from
 * size, height and begin height. visitSuites creates the file through the subclass's createSuite
 * when it is absent, then reads it back line by line and feeds each parsed suite to the visitor.
 */
package com.taldevia.math;

import com.taldevia.util.file.FileLineIterator;
import com.taldevia.util.file.FileUtil;
import com.taldevia.util.string.StringUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.nio.file.Files;
import java.nio.file.Paths;

public abstract class SuiteRegistry<S extends Suite>
{
	public static final String		DIRECTORY	= "C:\\dev\\suiteregistry";

	private final Class<? extends S>	suiteClass;

	private final String			registryDirectory;

	protected SuiteRegistry( Class<? extends S> aSuiteClass )
	{
		this.suiteClass = aSuiteClass;
		this.registryDirectory = DIRECTORY;
	}

	private String buildKey( int aSize , int aHeight , int aBeginHeight )
	{
		return StringUtil.formatAsString( new int[] { aSize, aHeight, aBeginHeight} , '-' , "00" );
	}

	protected abstract S createSuite( int aSize , int aHeight , int aBeginHeight ) throws Exception;

	private String getSuiteRegistryFile( int aSize , int aHeight , int aBeginHeight )
	{
		// Uses the fully qualified class name, so each suite kind gets its own subdirectory.
		return this.registryDirectory + File.separatorChar + this.suiteClass.getName().toLowerCase() + File.separatorChar + buildKey( aSize , aHeight , aBeginHeight ) + ".txt";
	}

	private void writeSuites( int aSize , int aHeight , int aBeginHeight ) throws Exception
	{
		S aSuiteProvider = this.createSuite( aSize , aHeight , aBeginHeight );

		String aFilePath = this.getSuiteRegistryFile( aSize , aHeight , aBeginHeight );
		String aPartFilePath = aFilePath + ".part";
		// Any earlier file at this path is replaced rather than extended. The suites are written to
		// the .part file, which becomes the registry file only once complete.
		FileUtil.deleteFile( aFilePath );
		FileUtil.deleteFile( aPartFilePath );
		FileUtil.createFile( aPartFilePath );

		try ( BufferedWriter out = new BufferedWriter( new OutputStreamWriter( new FileOutputStream( aPartFilePath ) ) ) )
		{
			aSuiteProvider.visit( new SuiteVisitor()
			{

				@Override
				public void visit( int[] aSuite ) throws Exception
				{
					out.write( StringUtil.formatAsString( aSuite , '-' , "00" ) + "\n" );
				}
			} );
		}

		// The target was deleted above, so the move does not meet an existing file.
		Files.move( Paths.get( aPartFilePath ) , Paths.get( aFilePath ) );
	}

	public void visitSuites( int aSize , int aHeight , SuiteVisitor aVisitor ) throws Exception
	{
		this.visitSuites( aSize , aHeight , 0 , aVisitor );
	}

	public void visitSuites( int aSize , int aHeight , int aBeginHeight , SuiteVisitor aVisitor ) throws Exception
	{
		String aFilePath = this.getSuiteRegistryFile( aSize , aHeight , aBeginHeight );

		// Presence of the file is the only cache test; once written it is reused as is.
		if ( !FileUtil.exists( aFilePath ) )
		{
			this.writeSuites( aSize , aHeight , aBeginHeight );
		}

		FileLineIterator aLineIterator = new FileLineIterator( new FileInputStream( aFilePath ) );

		try
		{
			while ( aLineIterator.hasNext() )
			{
				String aLine = aLineIterator.next();

				// Blank lines are skipped, and each remaining line is parsed back as '-'-separated
				// integers.
				if ( !StringUtil.isEmptyOrNull( aLine ) )
				{
					int[] aSuite = StringUtil.parseAsIntArray( aLine , '-' );

					aVisitor.visit( aSuite );
				}
			}
		}
		finally
		{
			// Releases the line iterator's stream even when the visitor throws.
			aLineIterator.terminate();
		}
	}

	public static void main( String[] args ) throws Exception
	{
		// Fills the cache for sizes 1 to 29 at height 1; the visitor does nothing with the suites.
		for ( int i = 1 ; i < 30 ; i++ )
		{
			IncrementedSuiteRegistry.getInstance().visitSuites( i , 1 , new SuiteVisitor()
			{

				@Override
				public void visit( int[] aSuite ) throws Exception
				{
				}
			} );
		}
	}
}
