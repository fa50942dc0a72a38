package hr.fer.zemris.fsit.parser;

import hr.fer.zemris.fsit.Funkcija;

/**
 * Stog funkcija
 */
public class FunkcijaStog {
  /** Stog koji drzi funkcije. */
  private FunkcijaStog_Elem stog = null;

  /**
   * Stavlja funkciju na vrh stoga.
   * 
   * @param f Funkcija koja se stavlja na stog.
   */
  public void push(Funkcija f) {
    FunkcijaStog_Elem novi = new FunkcijaStog_Elem(f);
    // New elements link to the old top, giving last in, first out order.
    novi.prethodni = stog;
    stog = novi;
  }

  /**
   * Skida funkciju sa vrha stoga.
   * 
   * @return Funkcija koja se skida sa stoga.
   */
  public Funkcija pop() {
    // An empty stack returns null instead of throwing, so a null result cannot be told apart from
    // a pushed null.
    if (stog == null)
      return null;
    Funkcija rez = stog.func;
    stog = stog.prethodni;
    return rez;
  }

  /**
   * Provjerava je li stog prazan.
   * 
   * @return True ako je stog prazan, false ako nije.
   */
  public boolean isEmpty() {
    return (stog == null);
  }
}
