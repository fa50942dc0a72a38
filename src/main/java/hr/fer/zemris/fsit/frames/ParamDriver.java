package hr.fer.zemris.fsit.frames;

class ParamDriver
{
  private double par_min = 0;  //interval u kojem treba približno isto biti x za isto i (za parametre)
  private double par_max = 1;
  private double par_step;
  private int par_steps = 2;
  private int par_curi;
  private double par_cur;
  private int par_smjer;

  public ParamDriver(){
    CalcParStep();
    First();
  }
  
  /**
   * Divides by zero when par_min equals par_max, which SetParamRange allows.
   */
  public double GetParamRelative()   //izračuna i vrati vrijednost parametra (u intervalu 0-1)
  {
     return (par_cur - par_min)/(par_max - par_min);
  }
  
  /**
   * Steps below 2 keep the old count because CalcParStep divides by steps-1; reversed bounds are
   * swapped.
   */
  public void SetParamRange(double pmin, double pmax, int steps){
    if (steps < 2) steps = par_steps;    //ako nije lijepo unešen, uzima staro
    if (pmin > pmax){ //zamijeniti vrijednosti u slučaju premalo:
      double t = pmin;
      pmin = pmax;
      pmax = t;
    }
    par_min = pmin;
    par_max = pmax;
    par_steps = steps;
    CalcParStep();
    First();
  }
  
  private void CalcParStep(){
    par_step = (par_max - par_min)/(par_steps-1);
  }
  
  private void First(){
    par_cur = par_min;
    par_smjer = 0;
    par_curi = 0;
  }
  
  /**
   * Sets the state to the top end while leaving the direction as ascending.
   */
  private void Last(){
    par_cur = par_max;
    par_smjer = 0;
    par_curi = par_steps-1;
  }
  
  public double getParamValue(){
    return par_cur;
  }

  /**
   * Sweeps back and forth between par_min and par_max: with 3 steps over 0-1 the values go 0, 0.5,
   * 1, 0.5, 0, 0.5, so each end is hit once per turn, never twice in a row.
   */
  public void LoopParam(){
    if(par_smjer == 0){
      par_cur += par_step;
      par_curi++;
      // On overshoot the index steps back two and the value is reset from par_max rather than
      // subtracted, so rounding drift from the additions does not carry over.
      if(par_curi >= par_steps){
        par_smjer = 1;
        par_curi -= 2;
        par_cur = par_max - par_step;
      }
    }else{
      par_cur -= par_step;
      par_curi--;
      if(par_curi < 0){
        par_smjer = 0;
        par_curi += 2;
        par_cur = par_min + par_step;
      }
    }
  }
}
