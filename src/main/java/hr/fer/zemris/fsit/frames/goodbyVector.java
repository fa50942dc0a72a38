/*
 * Keeps a list of Frame3Int windows under this object's lock, and each removal can first run that
 * window's doClosingWork.
 */
package hr.fer.zemris.fsit.frames;

import java.util.Vector;

public class goodbyVector
{ //sinkronizirani spremnik otvorenih Frame3 prozora
  private Vector v = new Vector();
  
  public synchronized void DodajFrame3(Frame3Int f3){
    v.addElement(f3);
  }
  
  
  public void UkloniFrame3(Frame3Int f3, boolean pozoviRutinuNamjestanja){
    synchronized(this){
      int i = v.indexOf(f3);
      // A window that is not in the list is ignored and gets no closing work.
      if(i == -1) return;
      if(pozoviRutinuNamjestanja) f3.doClosingWork();
      v.removeElementAt(i);
    }
  }
  
  public synchronized void empty(){
    // Always takes index 0, so windows close in the order they were added.
    while(v.size() > 0){
      ((Frame3Int)(v.elementAt(0))).doClosingWork();
      v.removeElementAt(0);
    }
  }
  
}
