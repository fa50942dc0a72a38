package hr.fer.zemris.fsit;

import hr.fer.zemris.fsit.domains.SkupIntf;

public interface Funkcija
{

  public double getValueAt(double val);

  public void postaviDomenu(SkupIntf s);
  public SkupIntf vratiDomenu();
  
  /**
   * Da li se ova funkcija bazira na bilo kojem parametru?
   */
  public boolean dependOnAnyParam();
  
  /**
   * Copy variant that takes a ListVFLF, unlike createCopy.
   */
  public Funkcija createCopyDep(ListVFLF lVLF);
  
  public Funkcija createCopy();

}
