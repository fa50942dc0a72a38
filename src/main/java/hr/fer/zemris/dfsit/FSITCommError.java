package hr.fer.zemris.dfsit;

/**
 * Defines exception to be thrown if FSIT communication error occurs.
 * @see        Exception.
 */
 
public class FSITCommError extends Exception
{

  /**
   * Constructs FSITCommError object with descriptive string.
   * @param s descriptive string describing exceptions cause.
   */
  public FSITCommError(String s) {
    // Only the message is kept; no cause is chained.
    super(s);
    }
}
