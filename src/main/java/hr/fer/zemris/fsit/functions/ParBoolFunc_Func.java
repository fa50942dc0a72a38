/*
 * One node of the chain FunkcijaWhich builds: a uvjet, an izraz and the Sljedeci link, which is
 * null at the end.
 */
package hr.fer.zemris.fsit.functions;

import hr.fer.zemris.fsit.Funkcija;

public class ParBoolFunc_Func {
	public Funkcija uvjet, izraz;
	public ParBoolFunc_Func Sljedeci;
	
	public ParBoolFunc_Func() 
	{
		uvjet = null;
		izraz = null;
		Sljedeci = null;
	}
	
	public ParBoolFunc_Func(Funkcija b, Funkcija f) 
	{
		uvjet = b;
		izraz = f;
		Sljedeci = null;
	}
}
