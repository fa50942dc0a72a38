/*
 * Holds a point with real coordinates x, y, integer coordinates ix, iy and a class flag; iequals
 * compares only the integer pair.
 */
package hr.fer.zemris.fsit.frames;

public class dpoint
{
  public double x;
  public double y;
  public int ix;
  public int iy;
  public boolean prvaKlasa;
  
  /**
   * ix and iy are left at 0 here until the caller sets them.
   */
  public dpoint(double ax, double ay, boolean aprvaKlasa){
    x = ax;
    y = ay;
    prvaKlasa = aprvaKlasa;
  }

  public dpoint(dpoint T){
    x = T.x;
    y = T.y;
    ix = T.ix;
    iy = T.iy;
    prvaKlasa = T.prvaKlasa;
  }
  
  public boolean iequals(dpoint B){
    return (ix == B.ix)&&(iy == B.iy);
  }
}
