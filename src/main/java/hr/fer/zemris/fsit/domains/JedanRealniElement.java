/*
 * Node of the linked list of doubles walked by Iterator_PobrojaniRealniSkup. A null Slijedeci
 * marks the end.
 */
package hr.fer.zemris.fsit.domains;

public class JedanRealniElement {

	public JedanRealniElement Slijedeci;
	public double Element;
	
	public JedanRealniElement() {
		Slijedeci = null;
	}
	
	public JedanRealniElement(double el) {
		Slijedeci = null;
		this.Element = el;
	}
}
