/*
 * Wraps one public Hashtable. Its load factor of 10 delays rehashing past 100 entries.
 */
package hr.fer.zemris.fsit;

import java.util.Hashtable;

public class VariablesNameSpace {
	public VariablesNameSpace() {
	}

	public Hashtable variables = new Hashtable(10, 10);
}
