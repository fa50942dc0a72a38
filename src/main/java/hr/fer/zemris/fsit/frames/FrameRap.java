/*
 * AWT fallback window that shows text in a TextArea, with an instruction label in a small scroll
 * pane above it. Callers use the VFrameInt methods to set the title, the label and the content,
 * then call packAndShow.
 */
package hr.fer.zemris.fsit.frames;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Label;
import java.awt.ScrollPane;
import java.awt.TextArea;

public class FrameRap extends Frame implements VFrameInt {
	TextArea ta = null;
	Label label;

	public void useContentFromClipboard() {
		// This window cannot read the clipboard, so it shows a fixed message instead.
		ta.setText("Not supported yet.");
	}

	public void useContent(String nContent) {
		ta.setText(nContent);
	}

	public void packAndShow() {
		pack();
		show();
	}

	public FrameRap() {
		super("Warning: Can't show the results!");
		ta = new TextArea();
		setLayout(new BorderLayout());
		add(ta, BorderLayout.CENTER);
		ScrollPane sp = new ScrollPane();
		label = new Label(
		          "Your viewer does not have Java support needed (swing), " +
		          "so please copy source below into clipboard, and save it as a html document. " +
		          "Then start your browser and open that document!");
		sp.setSize(new Dimension(100, 50));
		sp.add(label);
		sp.doLayout();
		// The label's scroll pane is fixed at 100 by 50 and placed above the text area.
		add(sp, BorderLayout.NORTH);
	}

	public void setFTitle(String nTitle) {
		setTitle(nTitle);
	}

	public void setWText(String nInfo) {
		label.setText(nInfo);
	}

	public Dimension getPreferredSize() {
		return new Dimension(400, 200);
	}

	/**
	 * Closing only disposes this window; a meta click also forces a repaint.
	 */
	public boolean handleEvent(Event evt) {
		switch (evt.id) {
			case Event.WINDOW_DESTROY: {
				dispose();
				return true;
			}
			case Event.MOUSE_DOWN: {
				if (evt.metaDown())
					repaint();
				return super.handleEvent(evt);
			}
			default:
				return super.handleEvent(evt);
		}
	}
}
