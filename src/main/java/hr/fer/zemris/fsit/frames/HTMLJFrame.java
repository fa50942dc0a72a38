/*
 * Swing window that shows its content as JLabel text inside a scroll pane, and can take that
 * content from the system clipboard.
 */
package hr.fer.zemris.fsit.frames;

import java.awt.Dimension;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;

import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JScrollPane;

public class HTMLJFrame extends JFrame implements VFrameInt {
	JLabel label;
	JScrollPane jsc;

	public Dimension getPreferredSize() {
		return new Dimension(700, 300);
	}

	public HTMLJFrame() 
	{
		setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
		setLocation(0,0);
		label = new JLabel();
		jsc = new JScrollPane(label);
		getContentPane().add(jsc);
	}

	public void setFTitle(String nTitle) {
		setTitle(nTitle);
	}

	/**
	 * Ignores the text, since this window has no warning label.
	 */
	public void setWText(String nInfo) {}

	public void useContentFromClipboard() {
		// If the clipboard cannot supply a string, the exception's text is shown in its place.
		Transferable content = getToolkit().getSystemClipboard().getContents(this);
		String cont = null;
		try {
			cont = (String)content.getTransferData(DataFlavor.stringFlavor);
		}
		catch (Exception ex) {
			cont = ex.toString();
		}

		label.setText(cont);
	}

	public void useContent(String nContent) {
		label.setText(nContent);
	}

	public void packAndShow() {
		pack();
		show();
	}
}
