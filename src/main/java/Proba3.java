/*
 * Call prints a notice, then starts a Proba3Frame simulation thread bound to the supplied FSITI.
 */
import hr.fer.zemris.dfsit.FSITI;
import hr.fer.zemris.fsit.ExternalJavaCallClassI;

public class Proba3 implements ExternalJavaCallClassI {

  public Proba3() {
  }

  public void Call(FSITI fsiti) {
    System.out.println("Proba3 pozvana!");
    Proba3Frame pf = new Proba3Frame(fsiti);
    pf.start();
  }
}
