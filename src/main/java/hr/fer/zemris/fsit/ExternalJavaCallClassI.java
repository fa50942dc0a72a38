package hr.fer.zemris.fsit;

import hr.fer.zemris.dfsit.FSITI;

/**
 * Defines external Java call class.
 * 
 * <br>Every external call class which will be called from Prva language
 * should implement this interface.
 * @see hr.fer.zemris.dfsit.FSITI
 */
public interface ExternalJavaCallClassI {
  /**
   * Executes any external java code in scope of fsit
   * @param fsit FSITI interface to which operations invoked or null if operating
   * localy.
   */
  public void Call(FSITI fsit);
}
