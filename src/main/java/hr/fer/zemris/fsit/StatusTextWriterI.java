/*
 * Sets and reads the text of a numbered status line.
 */
package hr.fer.zemris.fsit;

public interface StatusTextWriterI 
{
  public void setStatusText(int which, String text);
  public String getStatusText(int which);
  
} // interface StatusTextWriterI
