/*
 * Generates source text that chooses a constructor call from which of a set of named fields are
 * non-null. Fields are registered under keys, and the sorted key order fixes one digit position
 * per key. computeCode encodes each field as 1 when non-null and 0 otherwise. build() compares
 * that code with one branch per suite read from IncrementedSuiteRegistry at height 1, passing only
 * the fields marked 1. buildCode must run after every registerField call, because it sorts the
 * keys that all these digit positions depend on.
 */
package com.taldevia.math;

import com.taldevia.util.collection.CollectionUtil;
import com.taldevia.util.file.FileUtil;
import com.taldevia.util.string.StringUtil;

import java.io.BufferedWriter;
import java.io.FileOutputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class KeyRegistry
{

	private final String			prefix;

	private final String			suffix;

	private final String			paramClass;

	/**
	 * Keeps registration order until buildCode sorts it; index i here is digit i in every
	 * generated code.
	 */
	private final List<String>		keys	= new ArrayList<>();

	private final TreeMap<String, String>	fields	= new TreeMap<>();

	public KeyRegistry( String aPrefix, String aSuffix, String aParamClass )
	{
		this.prefix = aPrefix;
		this.suffix = aSuffix;
		this.paramClass = aParamClass;
	}

	/**
	 * A key may be registered once; a duplicate throws and leaves both collections unchanged.
	 */
	public void registerField( String aKey, String aFieldName ) throws Exception
	{
		if ( !this.fields.containsKey( aKey ) )
		{
			this.keys.add( aKey );
			this.fields.put( aKey , aFieldName );
		}
		else
		{
			throw new Exception( "Key(" + aKey + ") has already been registered" );
		}
	}

	/**
	 * Position i of suite refers to keys.get(i), so suite must be no longer than keys. The result
	 * is sorted by key name.
	 */
	public Set<String> buildNotNullKeys( int[] suite )
	{
		Set<String> notNullKeys = new TreeSet<>();

		for ( int i = 0; i < suite.length; i++ )
		{
			if ( suite[ i ] == 1 )
			{
				notNullKeys.add( keys.get( i ) );
			}
		}

		return notNullKeys;
	}

	/**
	 * With keys [color, theme], the generated method returns "10" when only _color is non-null.
	 */
	public String buildCodeForNotNullKeys()
	{
		StringBuilder buffer = new StringBuilder();
		buffer.append( "\nprivate String computeCode()" );
		buffer.append( "\n{" );
		buffer.append( "\n\tString key = \"\";" );

		for ( int i = 0; i < keys.size(); i++ )
		{
			String aKey = keys.get( i );
			String aFieldName = this.fields.get( aKey );
			buffer.append( "\n\tkey = this." + aFieldName + "!=null?(key+\"1\"):(key+\"0\");" );
		}

		buffer.append( "\n\treturn key;" );
		buffer.append( "\n}" );

		return buffer.toString();
	}

	public void buildCode( final String aPath ) throws Exception
	{
		long start = System.nanoTime();

		// Sorting first makes computeCode's digit order match the order in which visited suites
		// are decoded.
		Collections.sort( keys );

		FileUtil.deleteFile( aPath );
		FileUtil.createFile( aPath );
		try ( BufferedWriter out = new BufferedWriter( new OutputStreamWriter( new FileOutputStream( aPath ) ) ) )
		{
			out.write( this.buildCodeForNotNullKeys() );

			out.write( "\nprivate MaterialApp build()" );
			out.write( "\n{" );
			out.write( "\n\tString key = computeCode();" );

			// Asks for suites as long as the field count with height 1, so each position is a 0 or
			// 1 flag; the registry file is created on first use.
			IncrementedSuiteRegistry.getInstance().visitSuites( this.fields.size() , 1 , new SuiteVisitor()
			{

				@Override
				public void visit( int[] aSuite ) throws Exception
				{
					System.out.println( StringUtil.formatAsString( aSuite , '-' , "00" ) );

					String aCode = "";

					for ( int i = 0; i < aSuite.length; i++ )
					{
						// Joining digits without a separator yields the same string computeCode
						// builds, such as "10" for {1,0}.
						aCode += String.valueOf( aSuite[ i ] );
					}

					String aParams = buildParams( aSuite );
					boolean hasParams = !StringUtil.isEmptyOrNull( aParams );

					out.write( "\n\tif(key.equals(\"" + aCode + "\"))" );
					out.write( "{" );
					if ( hasParams )
					{
						// With keys [color, theme] and suite {1,0}, main's settings write the
						// branch body return new
						// MaterialApp(MaterialAppCreateParams.instance().color(_color));.
						out.write( prefix + aParams + suffix );
					}
					else
					{
						// An all-zero suite has no parameters, so the call is written with nothing
						// between prefix and suffix.
						out.write( prefix + suffix );
					}
					out.write( "}" );
				}
			} );

			out.write( "\n}" );
		}

		long end = System.nanoTime();
		// Elapsed time in milliseconds: nanoseconds divided by 1000 twice.
		System.out.println( ( end - start ) / 1000 / 1000 );
	}

	/**
	 * Builds a null test for every key in keys order; with keys [color, theme] and suite {0,1} it
	 * returns "_color== null && _theme!= null".
	 */
	public String buildCondition( int[] suite )
	{
		StringBuilder buffer = new StringBuilder();
		Set<String> notNullKeys = buildNotNullKeys( suite );

		for ( int i = 0; i < keys.size(); i++ )
		{
			String aKey = keys.get( i );
			String aFieldName = this.fields.get( aKey );

			if ( notNullKeys.contains( aKey ) )
			{
				buffer.append( aFieldName + "!= null" );
			}
			else
			{
				buffer.append( aFieldName + "== null" );
			}

			if ( i != keys.size() - 1 )
			{
				buffer.append( " && " );
			}
		}

		return buffer.toString();
	}

	public String buildParams( int[] suite )
	{
		StringBuilder buffer = new StringBuilder();
		// Setter calls follow key-name order, because they come from the TreeSet built by
		// buildNotNullKeys.
		List<String> notNullKeys = new ArrayList<String>( buildNotNullKeys( suite ) );

		// An empty string tells buildCode to emit the bare prefix and suffix.
		if ( !CollectionUtil.isEmptyOrNull( notNullKeys ) )
		{
			buffer.append( this.paramClass + ".instance()" );

			for ( int i = 0; i < notNullKeys.size(); i++ )
			{
				String aKey = notNullKeys.get( i );
				String aFieldName = this.fields.get( aKey );

				if ( notNullKeys.contains( aKey ) )
				{
					buffer.append( "." + aKey + "(" + aFieldName + ")" );
				}
			}
		}

		return buffer.toString();
	}

	public static void main( String[] args ) throws Exception
	{
		final String aPrefix = "return new MaterialApp(";
		final String aSuffix = ");";
		final String aParamClass = "MaterialAppCreateParams";

		// Registers 18 fields, so buildCode visits suites of length 18 and writes one branch per
		// suite.
		KeyRegistry aRegistry = new KeyRegistry( aPrefix , aSuffix , aParamClass );
		aRegistry.registerField( "onGenerateTitle" , "_onGenerateTitle" );
		aRegistry.registerField( "color" , "_color" );
		aRegistry.registerField( "theme" , "_theme" );
		aRegistry.registerField( "darkTheme" , "_darkTheme" );
		aRegistry.registerField( "themeMode" , "_themeMode" );
		aRegistry.registerField( "locale" , "_locale" );
		aRegistry.registerField( "localizationsDelegates" , "_localizationsDelegates" );
		aRegistry.registerField( "localeListResolutionCallback" , "_localeListResolutionCallback" );
		aRegistry.registerField( "localeResolutionCallback" , "_localeResolutionCallback" );
		aRegistry.registerField( "supportedLocales" , "_supportedLocales" );
		aRegistry.registerField( "debugShowMaterialGrid" , "_debugShowMaterialGrid" );
		aRegistry.registerField( "showPerformanceOverlay" , "_showPerformanceOverlay" );
		aRegistry.registerField( "checkerboardRasterCacheImages" , "_checkerboardRasterCacheImages" );
		aRegistry.registerField( "checkerboardOffscreenLayers" , "_checkerboardOffscreenLayers" );
		aRegistry.registerField( "showSemanticsDebugger" , "_showSemanticsDebugger" );
		aRegistry.registerField( "debugShowCheckedModeBanner" , "_debugShowCheckedModeBanner" );
		aRegistry.registerField( "shortcuts" , "_shortcuts" );
		aRegistry.registerField( "actions" , "_actions" );

		aRegistry.buildCode( "C:\\test\\code.txt" );
	}
}
