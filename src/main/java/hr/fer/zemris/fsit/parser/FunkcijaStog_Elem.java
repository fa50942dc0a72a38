package hr.fer.zemris.fsit.parser;

import hr.fer.zemris.fsit.Funkcija;

/**
 * Element stoga funkcija
 */
public class FunkcijaStog_Elem {
  /** Pokazivac na prethodni element stoga */
  public FunkcijaStog_Elem prethodni;
  /** Pokazivac na funkciju */
  public Funkcija func;

  /** Konstruktor
   * @param f Funkcija koja se stavlja u element
   */
  FunkcijaStog_Elem(Funkcija f) {
    func = f;
    // Left null here; push sets it to the previous top.
    prethodni = null;
  }
}
