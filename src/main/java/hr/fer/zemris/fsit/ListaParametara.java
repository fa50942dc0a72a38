/*
 * Singly linked list of named parameters, each with a value, a defined flag and a list of
 * operators. Names stay unique because adding an existing name updates that entry in place instead
 * of appending a new one.
 */
package hr.fer.zemris.fsit;

public class ListaParametara {
  public ListaParametara_Elem Prvi,Zadnji;

  public ListaParametara()
  {
    Prvi = null;
    Zadnji = null;
  } // konstruktor
  
  /**
   * Builds the copy by replaying every source entry through DodajUListu. The first operator
   * creates the entry, and each later operator takes the name-exists branch and is appended to it.
   * Expects every source entry to hold at least one operator.
   */
  public ListaParametara(ListaParametara lp)
  { // konstruktor za kloniranje...
    ListaParametara_Elem pom = null;
    
    pom = lp.Prvi;
    while (pom != null)
    {
      DodajUListu(pom.Vrijednost,pom.Naziv,pom.Definiran,pom.lop.Prvi.Element);
      
      TListaOperatora_Elem pom2 = pom.lop.Prvi.Next;
      while (pom2 != null)
      {
        DodajUListu(pom.Vrijednost,pom.Naziv,pom.Definiran,pom2.Element);
        pom2 = pom2.Next;
      }     
        
      pom = pom.Next;
    } // while      
    
  } // copy konstruktor :)
  
  public void DodajUListu(double Vrijednost, String s1, boolean Def, FOperator param)
  {
    ListaParametara_Elem pom = null;
    
    if (Prvi == null)
    {
      pom = new ListaParametara_Elem(Vrijednost,s1,param);
      pom.Definiran=Def;
      pom.Next=null;
      Prvi=pom;
      Zadnji=pom;
      return;
    }

    // provjeriti da nije vec u listi
    
    pom=Prvi;
    while ( (pom != null) && (pom.Naziv.compareTo(s1)!=0) ) pom=pom.Next;
    
    // An existing name keeps its place, but its value and flag take those of the latest call.
    if (pom != null)
    { // vec postoji: azuriraj vrijednost i dodaj operator
      pom.Vrijednost = Vrijednost;
      pom.Definiran  = Def;
      
      pom.lop.DodajUListu(param); 
      
      return;
    } // ako je u listi
    
    ListaParametara_Elem pom2 = new 
      ListaParametara_Elem(Vrijednost,s1,param);
    pom2.Definiran = Def;
    pom2.Next = null;
    
    Zadnji.Next = pom2;
    Zadnji = pom2;
  } // DodajUListu()
  
  /**
   * Linear search by exact name; the first match is the only one, since names are unique.
   */
  public ListaParametara_Elem PronadiUListi(String naz)
  {
    ListaParametara_Elem pom = Prvi;
    
    while (pom != null)
    {
      if (pom.Naziv.compareTo(naz)==0) return pom;
      pom = pom.Next;
    } // while
    
    return null; // nije uspjelo naci...
  }
} // class ListaParametara
