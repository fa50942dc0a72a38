/*
 * Node of the linked list of longs built by PobrojaniCjelobrojniSkup. A null Slijedeci marks the
 * end.
 */
package hr.fer.zemris.fsit.domains;

public class JedanCjelobrojniElement {

	public JedanCjelobrojniElement Slijedeci;
	public long Element;
	
	public JedanCjelobrojniElement() {
		Slijedeci = null;
	}
	
	public JedanCjelobrojniElement(long el) {
		Slijedeci = null;
		this.Element = el;
	}
}
