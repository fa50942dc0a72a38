package hr.fer.zemris.fsit;

/**
 * Singly linked node pairing an outer function with its local counterpart.
 */
public class ListVFLF_Elem {

  ListVFLF_Elem sljedeci; // nasljednik u listi
  Funkcija vanjska;
  Funkcija lokalna; // one koje mi vracam

  public ListVFLF_Elem(Funkcija f1, Funkcija f2)
  {
    vanjska = f1;
    lokalna = f2;
    
    sljedeci= null;
  } // ListVFLF_Elem::ListVFLF_Elem() constructor

} // ListVFLF_Elem::class
