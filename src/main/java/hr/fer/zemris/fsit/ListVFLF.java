package hr.fer.zemris.fsit;

// lista parova vanjska -> lokalna funkcija

public class ListVFLF {
  
  ListVFLF_Elem prvi   = null;
  ListVFLF_Elem zadnji = null;

  /**
   * Matches by reference identity, not equals. Returns the earliest pair added for that function,
   * or null.
   */
  public Funkcija vratiLokalnu(Funkcija vanjska)
  {
    ListVFLF_Elem pom = prvi;

    while (pom!=null)
    {
      if (pom.vanjska == vanjska)
      {
        return pom.lokalna;
      } // if success
      
      pom = pom.sljedeci;
    } // while

    return null;
  } // vratiLokalnu()
  
  /**
   * Appends at the tail without checking for duplicates, so a lookup keeps finding the earlier
   * pair.
   */
  public void dodaj(Funkcija vanjska, Funkcija lokalna)
  {
    ListVFLF_Elem pom = new ListVFLF_Elem(vanjska,lokalna);

    if (prvi == null)
    {
      prvi = pom;
      zadnji = pom;
      
      return; // nema dalje
    } // ako je prvi
    
    zadnji.sljedeci = pom;
    zadnji          = pom;
  } // ListVFLF::dodaj() method
  
} // ListVFLF class
