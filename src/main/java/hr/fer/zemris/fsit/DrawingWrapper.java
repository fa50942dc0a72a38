package hr.fer.zemris.fsit;

public class DrawingWrapper
 {
  /**
   * Instance varijabla sadrzi listu zamjena funkcija varijabli.
   */
  public ListVFLF           listaZamjenaFunkcija;
   /**
    * Lista parametara koje koristi ova funkcija
    */
   public ListaParametara    listParams;
   /**
    * Je li bez animacije?
    */
  public boolean NoAnimation;
  /**
   * Osvjezavanje svakih FrameRate milisekundi
   */
  public int FrameRate;
  /**
   * Minimum x domene
   */
  public double range_x_min;
  /**
   * Maximum x domene
   */
  public double range_x_max;
  /**
   * Minimum y domene
   */
  public double range_y_min;
  /**
   * Maximum y domene
   */
  public double range_y_max;
  /**
   * Starts false, so the range fields above hold 0 until they are set.
   */
  public boolean range_set;
  /**
   * Parametar koji se mijenja.
   * Za 0, P[0] se mijenja od ap_paramval_min do ap_paramval_max
   * u ap_paramval_steps koraka.
   */
  public ListaParametara_Elem    ap_param;
  /**
   * Sweep bounds for ap_param, which the constructor leaves null.
   */
  public double              ap_paramval_min;
  public double              ap_paramval_max;
  public double              ap_paramval_steps;

  public TListaDFunkcija lista_out_funkcija = null;
  public String Title = new String("Drawing...");


  public DrawingWrapper(ListaParametara parametara)
  {
  // Defaults: no animation, no range, no swept parameter, and a 100 ms refresh.
  NoAnimation=true;
  range_set=false;
  ap_param=null;
  FrameRate=100;

  listaZamjenaFunkcija = new ListVFLF();
  listParams=new ListaParametara(parametara);

  lista_out_funkcija = new TListaDFunkcija();
  }
}
