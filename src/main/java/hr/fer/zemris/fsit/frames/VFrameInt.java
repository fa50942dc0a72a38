/*
 * Contract for a window that loads text content from a string or the clipboard.
 */
package hr.fer.zemris.fsit.frames;

public interface VFrameInt
{
  public void useContentFromClipboard();
  public void useContent(String s);

  public void packAndShow();
  public void setFTitle(String s);
  public void setWText(String s);
}
