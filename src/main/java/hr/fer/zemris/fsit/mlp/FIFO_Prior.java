/*
 * Keeps perceptrons in a singly linked list ordered by LayerNo, with a cursor for walking it.
 * dodaj_uzlazno keeps layers ascending and dodaj_silazno keeps them descending. Calling bof and
 * then next repeatedly walks the list from the start until next returns null.
 */
package hr.fer.zemris.fsit.mlp;

import java.util.Vector;

public class FIFO_Prior {
	
	FIFO_Prior_Entry first, trenutni;
	
	public Perceptron first()
	{
		trenutni = first;
		return trenutni.p;
	}
	
	public void bof()
	{trenutni=null;}
	
	public Perceptron next()
	{
		if (trenutni==null) trenutni=first;
		else trenutni = trenutni.next;
		if (trenutni==null) return null;
		return trenutni.p;
	}

	public void dodaj_uzlazno(Vector v)
	{for (int i=0; i<v.size(); i++) dodaj_uzlazno((Perceptron)v.elementAt(i));}
	
	public void dodaj_uzlazno(Perceptron p)
	{
		FIFO_Prior_Entry fpe_prev = null;
		FIFO_Prior_Entry fpe = first;
		
		while (fpe != null)
		{
			if (fpe.p == p) return; // not to insert twice
			// compare layer numbers
			if (fpe.p.LayerNo > p.LayerNo) break;
			fpe_prev = fpe;
			fpe = fpe.next;
		}
		
		// insert new FIFO_Prior_Entry
		fpe = new FIFO_Prior_Entry(p);
		if (fpe_prev == null)
		{fpe.next = first; first = fpe;}
		else
		{fpe.next = fpe_prev.next; fpe_prev.next = fpe;}
	}

	public void dodaj_silazno(Vector v)
	{for (int i=0; i<v.size(); i++) dodaj_silazno((Perceptron)v.elementAt(i));}
	
	public void dodaj_silazno(Perceptron p)
	{
		FIFO_Prior_Entry fpe_prev = null;
		FIFO_Prior_Entry fpe = first;
		
		while (fpe != null)
		{
			if (fpe.p == p) return; // not to insert twice
			// Stops at the first lower layer, so equal layers also keep their arrival order here.
			if (fpe.p.LayerNo < p.LayerNo) break;
			fpe_prev = fpe;
			fpe = fpe.next;
		}
		
		// insert new FIFO_Prior_Entry
		fpe = new FIFO_Prior_Entry(p);
		if (fpe_prev == null) 
		{fpe.next = first; first = fpe;}
		else
		{fpe.next = fpe_prev.next; fpe_prev.next = fpe;}
	}
	
}
