/*
 * One named entry of the parameter list; it starts undefined, with its own copy of the name and an
 * operator list holding the given operator.
 */
package hr.fer.zemris.fsit;

public class ListaParametara_Elem {
  
  public ListaParametara_Elem Next;
  public double  Vrijednost;
  public boolean Definiran;
  public String  Naziv;
  public TListaOperatora lop   = new TListaOperatora();

  public ListaParametara_Elem(double Vrijednost, String s1, FOperator param)
  {
    this.Vrijednost = Vrijednost;
    Naziv = new String(s1); /* kopira varijablu string */
    Definiran = false;
    lop.DodajUListu(param);
  } // konstruktor
  
} // ListaParametara_Elem()
