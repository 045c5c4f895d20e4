/*
 * Reads suites back from a stream holding one suite per line, each parsed as '-'-separated
 * integers. Callers loop on hasNext and next, then call terminate once they are done with the
 * stream. Unlike SuiteRegistry.visitSuites, blank lines are passed to the parser rather than
 * skipped.
 */
package com.taldevia.math;

import com.taldevia.util.file.FileLineIterator;
import com.taldevia.util.string.StringUtil;

import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

public class SuiteLoader implements Iterator<int[]>
{
	private final FileLineIterator	fileLineIterator;

	public SuiteLoader( InputStream aStream )
	{
		this.fileLineIterator = new FileLineIterator( aStream );
	}

	public boolean hasNext()
	{
		return this.fileLineIterator.hasNext();
	}

	public int[] next()
	{
		String aLine = this.fileLineIterator.next();

		return StringUtil.parseAsIntArray( aLine , '-' );
	}

	public void remove()
	{
	}

	public void terminate() throws IOException
	{
		this.fileLineIterator.terminate();
	}

}
