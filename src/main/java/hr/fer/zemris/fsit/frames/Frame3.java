/*
 * Draws an animated plot of a list of functions in an AWT window. A background thread repaints on
 * a timer and steps a shared parameter. Each repaint renders axes, tick labels, every function
 * curve and a parameter progress bar into an offscreen image, which paint then copies to the
 * screen. The constructor copies the plot ranges and function list from a DrawingWrapper, and
 * update runs ResizeImage, PostaviOffsete and AdjustGraph to size the buffer and margins before
 * PaintData and PaintInfo draw. Clicking toggles a pause flag that the thread checks before
 * advancing the parameter, and closing the window notifies the owning goodbyVector once.
 */
package hr.fer.zemris.fsit.frames;

import hr.fer.zemris.fsit.DrawingWrapper;
import hr.fer.zemris.fsit.ExtGraphInterface;
import hr.fer.zemris.fsit.ListaParametara;
import hr.fer.zemris.fsit.ListaParametara_Elem;
import hr.fer.zemris.fsit.MojiBrojevi;
import hr.fer.zemris.fsit.TListaDFunkcija;
import hr.fer.zemris.fsit.TListaDFunkcija_Elem;
import hr.fer.zemris.fsit.TListaOperatora_Elem;
import hr.fer.zemris.fsit.domains.DiskretanRealniSkup;
import hr.fer.zemris.fsit.domains.PobrojaniCjelobrojniSkup;
import hr.fer.zemris.fsit.domains.PobrojaniRealniSkup;
import hr.fer.zemris.fsit.domains.RealniSkupIntf;
import hr.fer.zemris.fsit.domains.SkupCjelihBrojeva;
import hr.fer.zemris.fsit.domains.SkupIntf;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Rectangle;

public class Frame3 extends Frame implements Runnable, Frame3Int {
	/**
	 * Cleared the first time setLineWidth fails, so the reflective lookup is not repeated on every
	 * paint.
	 */
	private boolean useExtGraph = true;
	/**
	 * Holds the animated parameter: the constructor sets its range, run advances it and both
	 * painters read its current value.
	 */
	public ParamDriver param = new ParamDriver();

	/**
	 * Rebuilt by AdjustGraph whenever the margins or the window size change; every data-to-pixel
	 * conversion goes through it.
	 */
	graphCanvas gcanv = null;
	public TListaDFunkcija funkcije = null;
	public ListaParametara lista_parametara = null;
	public ListaParametara_Elem ap_param;
	DrawingWrapper drwp = null;
	Thread m_ExtraThread = null;
	private goodbyVector gdVect = null;

	/**
	 * Offscreen buffer and its Graphics, recreated by ResizeImage when the client area changes
	 * size.
	 */
	private Image m_image = null;
	private Graphics m_g = null;
	Dimension m_dimImage = null;
	DrawingWrapper drwrap = null;

	/**
	 * Data range of the plot, copied from the DrawingWrapper; the tick labels and gcanv are built
	 * from it.
	 */
	public double y_min, y_max, x_min, x_max;
	/**
	 * Pause flag toggled by mouse clicks; while it is true, run keeps repainting but stops
	 * advancing the parameter.
	 */
	public boolean Zaustavljen = false;
	private Dimension dims;
	private Insets ins;
	private double par_min, par_max;
	/**
	 * Margins in pixels around the plot area, computed from font metrics in PostaviOffsete and
	 * zero until that first runs.
	 */
	private int YTopOffset = 0;
	private int XLeftOffset = 0;
	private int XRightOffset = 0;
	private int YBottomOffset = 0;
	private int paramValOffset = 0;
	private Font paramFont = null;
	private int XBrojDecimala = 0;
	private int YBrojDecimala = 0;
	/**
	 * Baseline for the X-axis labels and the pixel row of the plot's bottom edge where X ticks are
	 * drawn, both set by AdjustGraph.
	 */
	private int YBottomBaseLine = 0;
	private int YBottomBaseLineDesc = 0;
	private int YDottingLine = 0;

	/**
	 * One Y-axis label: its text, its data value d, the tick row y and the text baseline texty; x
	 * first holds the text width and is later turned into the left edge of right-aligned text.
	 */
	class StringXKoord {
		public String s;
		public int x;
		public int y;
		public int texty;
		public double d;

		public StringXKoord(String ins, int vx, int vy, double ApValX) {
			s = ins; 
			x = vx;
			y = vy;
			d = ApValX;
		}
	}

	/**
	 * The five Y-axis labels, built once per buffer size by PostaviOffsete and drawn by PaintInfo.
	 */
	private StringXKoord[] x_oznake;
	/**
	 * Makes sure the owning goodbyVector is told about the close only once, even if WINDOW_DESTROY
	 * arrives twice.
	 */
	private boolean UkloniPozvan = false;

	// ----------------------------------------------------------------

	private void PostaviOffsete(Graphics g) {
		// Runs once per buffer size: ResizeImage clears paramFont to force a recomputation, so the
		// later call from update returns here.
		if (paramFont != null)
			return;

		paramFont = new Font("Arial", Font.PLAIN, 10);
		YTopOffset = 6; // ostaviti broj pixela od vrha
		int Tmp;
		g.setFont(paramFont);
		// Računamo Y offset iznad grafa
		FontMetrics fm1 = g.getFontMetrics();
		// The parameter value text sits below a 6-pixel gap, and the plot starts 5 pixels below
		// that text's descent.
		paramValOffset = YTopOffset + fm1.getAscent();
		YTopOffset = paramValOffset + fm1.getDescent() + 5;

		// Računamo Y offset ispod grafa
		YBottomOffset = 2 + fm1.getAscent() + fm1.getDescent();
		// The room below the plot is one text line plus 2 pixels; the descent is kept so
		// AdjustGraph can raise the label baseline above the bottom edge.
		YBottomBaseLineDesc = fm1.getDescent();

		//Ovime odredjujemo potrebne decimalne tocke u X pravcu
		double DiffTmp = (x_max - x_min) / 4;
		// Labels get decimals when a quarter of the range is below 1: for x from 0 to 2 the step
		// is 0.5, -log10(0.5)+1 is about 1.30, which truncates to 1, plus 1 gives 2 decimals; a
		// step of 1 or more keeps 0.
		if (DiffTmp < 1) {
			XBrojDecimala = 1 + (int)(-(Math.log(DiffTmp) / Math.log(10)) + 1);
		}

		//Ovime odredjujemo potrebne decimalne tocke u Y pravcu
		DiffTmp = (y_max - y_min) / 4;
		if (DiffTmp < 1) {
			YBrojDecimala = 1 + (int)(-(Math.log(DiffTmp) / Math.log(10)) + 1);
		}

		// Radimo X offset lijevo od grafa
		x_oznake = new StringXKoord[5];
		int tXOff = 0;
		// Five Y labels at quarters of the range, e.g. 0, 0.25, 0.5, 0.75 and 1 for y from 0 to 1;
		// the widest one decides the left margin.
		for (int i = 0; i < 5; i++) {
			DiffTmp = i * (y_max - y_min) / 4 + y_min;
			String s = MojiBrojevi.ConvertDouble(DiffTmp, YBrojDecimala);
			Tmp = g.getFontMetrics().stringWidth(s);
			if (Tmp > tXOff) {
				tXOff = Tmp;
			}
			x_oznake[i] = new StringXKoord(s, Tmp, 0, DiffTmp);

		}
		// Widest label plus 4 pixels of gap to the tick plus 10 pixels of padding.
		XLeftOffset = tXOff + 4 + 10;
		// Radimo X offset desno od grafa
		String sTmp = MojiBrojevi.ConvertDouble(x_max, XBrojDecimala);
		// X labels are centred on their ticks, so the last one overhangs the plot by half its
		// width.
		XRightOffset = (int)Math.round((double)g.getFontMetrics().stringWidth(sTmp) / 2);

		// Kalibrira se i Graph za promjenu veličine
		AdjustGraph();
		// gcanv has just been rebuilt from the new margins, so only now can label values be mapped
		// to pixel rows. texty lowers the baseline by half the ascent to centre the text on its
		// tick. x becomes the left edge of right-aligned text, e.g. width 20 with XLeftOffset 34
		// gives 10.
		for (int i = 0; i < 5; i++) {
			x_oznake[i].y = gcanv.AdjustYValue(x_oznake[i].d);
			x_oznake[i].texty = x_oznake[i].y + Math.round(fm1.getAscent() / 2);
			x_oznake[i].x = XLeftOffset - x_oznake[i].x - 4;
		}

	}

	// ----------------------------------------------------------------
	
	public Frame3(DrawingWrapper nDRWRAP, goodbyVector nGdVect) {
		// The title comes from the wrapper; the parameter range is set, and the thread started,
		// only when animation is enabled.
		super(nDRWRAP.Title);

		drwrap = nDRWRAP;

		gdVect = nGdVect;
		if (!drwrap.NoAnimation)
			param.SetParamRange(drwrap.ap_paramval_min, drwrap.ap_paramval_max,
					(int)drwrap.ap_paramval_steps);

		x_min = drwrap.range_x_min;
		x_max = drwrap.range_x_max;
		y_min = drwrap.range_y_min;
		y_max = drwrap.range_y_max;
		// Builds an initial gcanv with zero margins; the real margins replace it on the first
		// update.
		AdjustGraph();

		Zaustavljen = false;
		ap_param = drwrap.ap_param;
		funkcije = drwrap.lista_out_funkcija;

		// pack sizes the window from getPreferredSize, 400 by 200, before it is shown.
		pack();
		if (!drwrap.NoAnimation)
			start();
		show();
		repaint();
	}

	// ----------------------------------------------------------------

	public Dimension getPreferredSize() {
		return new Dimension(400, 200);
	}

	// ----------------------------------------------------------------

	public void AdjustGraph() {
		// The plot rectangle is the window minus insets and margins, with 5 extra pixels
		// horizontally and 10 vertically. Its coordinates are relative to the offscreen image,
		// which paint places at the inset corner.
		Dimension d = size();

		ins = insets();
		d.width -= (ins.left + ins.right + XLeftOffset + 5 + XRightOffset); 
		d.height -= (ins.top + ins.bottom + YTopOffset + YBottomOffset + 10);
		Rectangle tmpr = new Rectangle(XLeftOffset, YTopOffset, d.width,
				d.height);
		gcanv = new graphCanvas(tmpr, x_min, x_max, y_min, y_max);

		// The label baseline sits at the bottom of the lower margin, raised by the font descent so
		// descenders stay visible.
		YBottomBaseLine = YTopOffset + d.height + YBottomOffset - YBottomBaseLineDesc;
		YDottingLine = YTopOffset + d.height;
	}

	// ----------------------------------------------------------------

	public void doClosingWork() {
		// Stops the animation thread before releasing the window.
		stop();
		dispose();
	}

	//----------------------------------------------------------------

	public boolean handleEvent(Event evt) {
		switch (evt.id) {
			case Event.WINDOW_DESTROY: {
					if (!UkloniPozvan) {
						UkloniPozvan = true;
						gdVect.UkloniFrame3(this, false);
					}
					stop();
					dispose();
					return true;
				}
			// A meta click repaints at once; passing the event on still reaches mouseDown, so it
			// also toggles the pause.
			case Event.MOUSE_DOWN: {
					if (evt.metaDown())
						repaint();
					return super.handleEvent(evt);
				}
			default:
				return super.handleEvent(evt);
		}
	}

	//----------------------------------------------------------------

	public boolean mouseDown(Event evt, int x, int y) {
		// Any click pauses or resumes the parameter animation, and run keeps repainting either
		// way.
		Zaustavljen = !Zaustavljen;
		return true;
	}

	// ----------------------------------------------------------------

	public void paint(Graphics g) {
		// Draw the image, not doubling the space between the top-left
		// corner and where the image gets drawn.
		if (m_image != null)
			g.drawImage(m_image, ins.left, ins.top, null);
	}

	// ----------------------------------------------------------------

	public void update(Graphics g) {
		// Replaces the default clear-then-paint: everything is drawn into the offscreen image
		// first and then copied in one step by paint.
		ResizeImage();
		PostaviOffsete(m_g);

		Color fg = getForeground();
		Color bg = getBackground();
		m_g.setColor(bg);
		m_g.fillRect(0, 0, m_dimImage.width, m_dimImage.height);
		m_g.setColor(fg);
		// Resets the pen width to 1 before drawing; a failed attempt switches the extended path
		// off for this frame.
		if (useExtGraph)
			useExtGraph = setLineWidth(g, 1f);

		// Curves are drawn before the labels and the bar, so the labels stay on top where they
		// overlap.
		PaintData(m_g);
		PaintInfo(m_g);

		// Draw the image in the appropriate place.
		paint(g);
	}

	//----------------------------------------------------------------

	private void ResizeImage() {
		int new_width, new_height;
		// Check to see if we need to resize the offscreen buffer.
		dims = size();
		ins = insets();
		// Works in the client area, which is the window size minus insets.
		dims.width -= (ins.left + ins.right);
		dims.height -= (ins.top + ins.bottom);
		new_width = dims.width;
		new_height = dims.height;
		// While the size is unchanged nothing is recreated, so the per-paint cost is one
		// comparison.
		if (m_dimImage != null && m_dimImage.width == new_width
				&& m_dimImage.height == new_height) {
			// Resize isn't necessary.
			return;
		}
		// Create a new image with the appropriate size.
		m_dimImage = new Dimension(new_width, new_height);
		m_image = createImage(new_width, new_height);
		m_g = m_image.getGraphics();
		// Clearing paramFont forces PostaviOffsete to recompute margins and labels for the new
		// size, and AdjustGraph then rebuilds gcanv from them.
		paramFont = null;
		PostaviOffsete(m_g);
		AdjustGraph();
	}
	//----------------------------------------------------------------
	
	/**
	* Metoda PaintInfo
	* Pri pozivu, novi parametar je trenutna vrijednost parametra.
	* Crta se cijela slika.
    */
	public void PaintInfo(Graphics g) {
		String s = MojiBrojevi.ConvertDouble(param.getParamValue());
		int Tmp, i;
		double DiffTmp;
		// Ovime postavljamo da se vrijednost parametra nalazi priblizno
	    // na lijevoj strani.
		int locParam = (int)Math.round(dims.width * 0.10);
		g.setFont(paramFont);
		g.setColor(Color.black);
		g.drawString(s, locParam, paramValOffset);
		DiffTmp = (x_max - x_min) / 4;
		// Minor X ticks split each quarter into fifths: for x from 0 to 4 the step is 0.2, giving
		// ticks at 0, 0.2 through 0.8 after each major tick; j = 0 lands on the major tick.
		double MinMarkStep = (x_max - x_min) / (4 * 5);

		// Oznake na X--osi
		for (i = 0; i < 5; i++) {
			double XVal = i * DiffTmp + x_min;
			Tmp = gcanv.AdjustXValue(XVal);
			// Oznake na X--osi
			s = MojiBrojevi.ConvertDouble(XVal, XBrojDecimala);
			// Labels are centred on their tick and set on YBottomBaseLine; the major tick spans
			// from 3 pixels above to 2 below the bottom edge.
			g.drawString(s, Tmp - (int)Math.round((double)g.getFontMetrics().stringWidth(s) / 2), YBottomBaseLine);
			g.drawLine(Tmp, YDottingLine - 3, Tmp, YDottingLine + 2);
			// As on the Y axis, no minor ticks are drawn past the last major one.
			for (int j = 0; j < 5 && i < 4; j++) {
				int J_Val = gcanv.AdjustXValue(j * MinMarkStep + XVal);
				g.drawLine(J_Val, YDottingLine - 2, J_Val, YDottingLine + 1);
			}
		}
		DiffTmp = (y_max - y_min) / 4;
		MinMarkStep = (y_max - y_min) / (4 * 5);
		// Oznake na Y--osi
		for (i = 0; i < 5; i++) {
			// The Y labels and tick rows were precomputed in PostaviOffsete, so only the minor
			// ticks, j from 1 to 4, are mapped here.
			g.drawString(x_oznake[i].s, x_oznake[i].x, x_oznake[i].texty);
			g.drawLine(XLeftOffset - 2, x_oznake[i].y, XLeftOffset + 2, x_oznake[i].y);
			double YVal = i * (double)DiffTmp + y_min;
			if (i < 4) {
				for (int j = 1; j < 5; j++) {
					int J_Val = gcanv.AdjustYValue(j * MinMarkStep + YVal);
					g.drawLine(XLeftOffset - 1, J_Val, XLeftOffset + 1, J_Val);
				}
			}
		}
		// Znaci se varijacija parametra( crvena linija,
	    // a razlika je siva
		int locPar = (int)Math.round(param.GetParamRelative() * dims.width * 0.8);
		// The progress bar spans 80% of the width starting at locParam. Red covers the fraction
		// from GetParamRelative and gray covers the rest. With width 400 and fraction 0.25, red
		// runs from 40 to 120 and gray from 121 to 360, on rows 1 to 4.
		int locPar2=(int)Math.round(dims.width * 0.8);
        g.setColor(Color.red);
        g.drawLine(locParam, 1, locParam + locPar, 1);
        g.drawLine(locParam, 2, locParam + locPar, 2);
        g.drawLine(locParam, 3, locParam + locPar, 3);
        g.drawLine(locParam, 4, locParam + locPar, 4);
        
        // No gray part is drawn once the bar is full.
        if (locPar < locPar2) {
			g.setColor(Color.gray);
			g.drawLine(locParam + locPar + 1, 1, locParam + locPar2, 1);
			g.drawLine(locParam + locPar + 1, 2, locParam + locPar2, 2);
			g.drawLine(locParam + locPar + 1, 3, locParam + locPar2, 3);
			g.drawLine(locParam + locPar + 1, 4, locParam + locPar2, 4);
        }
	}

	//----------------------------------------------------------------

	public void PaintData(Graphics g) {
		double paramValue = 0;

		//Setaj vrijednost parametra operatorima s parametrizacijom
		if (ap_param != null) {
			// Every operator in ap_param's list receives the current parameter before any function
			// is evaluated, so all curves in this frame use the same value.
			paramValue = param.getParamValue();
			for (TListaOperatora_Elem ITemOp = ap_param.lop.Prvi; ITemOp != null;
					ITemOp = ITemOp.Next) {
				ITemOp.Element.setParamAt(paramValue);
			}
		}

		//Os X
		int Xlocal1 = gcanv.AdjustXValue(x_min);
		// The X axis is drawn at data y = 0 and the Y axis at data x = 0, each spanning the full
		// plot range.
		int Ylocal1 = gcanv.AdjustYValue(0);
		g.drawLine(Xlocal1, Ylocal1, gcanv.AdjustXValue(x_max), Ylocal1);
		//Os Y
		int Xlocal11 = gcanv.AdjustXValue(0);
		g.drawLine(Xlocal11, gcanv.AdjustYValue(y_max), Xlocal11, gcanv.AdjustYValue(y_min));

		//Crtaj funkcije
		if (funkcije == null)
			return;

        // Crtaj graf svih funkcija
		TListaDFunkcija_Elem ITem = funkcije.Prvi;
		// Each function is drawn in its own colour and pen width; gcanv.FirstX resets the x cursor
		// that all functions share.
		while (ITem != null) {
			gcanv.FirstX();
			g.setColor(ITem.col);
			if (useExtGraph)
				useExtGraph = setLineWidth(g, ITem.penWidth);

			// Provjeri je li funkcija diskretna
			SkupIntf tmpset = ITem.Element.vratiDomenu();
			// A function without a domain is reported on standard output and skipped.
			if (tmpset == null) {
				System.out.println("Domena nije postavljena!!!");
				ITem = ITem.Next;
				continue;
			}
			
			// A non-discrete domain is sampled along gcanv's x steps and drawn as a polyline; a
			// discrete one is drawn as stems rising from y = 0.
			boolean TreaRealSet = !tmpset.IsDiscrete();

			// ako funkcija nije diskretna crtaj neprekidno
			if (TreaRealSet) {
				// OK. nacrtaj neprekidnu funkciju...
				boolean KontinuirajCrtati = true;
				// The drawn interval is the plot's x range, narrowed to the domain's limits where
				// a RealniSkupIntf supplies them; a limit outside the plot is clamped back to the
				// plot's edge.
				double FromX = gcanv.getFirstX();
				//odredivanje donje laksimalne granice (ukoliko domena ima ogranicenje)
				if (tmpset.HasLowerLimit()) {
					if (tmpset instanceof RealniSkupIntf) {
						FromX = ((RealniSkupIntf)tmpset).GetLowerLimit();
					}
					if (FromX < gcanv.getFirstX()) {
						FromX = gcanv.getFirstX();
					}
				}

				double ToX = gcanv.getLastX();
				//odredivanje gornje maksimalne granice (ukoliko domena ima ogranicenje)
				if (tmpset.HasUpperLimit()) {
					if (tmpset instanceof RealniSkupIntf) {
						ToX = ((RealniSkupIntf)tmpset).GetUpperLimit();
					}
					if (ToX > gcanv.getLastX()) {
						ToX = gcanv.getLastX();
					}
				}

				//Osefaj se do pocetka
				int x = gcanv.AdjustXValue(gcanv.x_cur);
				// Steps the cursor up to FromX; if gcanv runs out of x steps first, nothing is
				// drawn for this function.
				int y = gcanv.AdjustYValue(ITem.Element.getValueAt(gcanv.x_cur));
				while (gcanv.x_cur < FromX) {
					if (!gcanv.NextX()) {
						KontinuirajCrtati = false;
						break;
					}
					x = gcanv.AdjustXValue(gcanv.x_cur);
					y = gcanv.AdjustYValue(ITem.Element.getValueAt(gcanv.x_cur));
				}

				if (!KontinuirajCrtati) {
					ITem = ITem.Next;
					continue;
				}

				// Each step joins the previous point to the new one, and the first segment has
				// zero length because both ends are the same sample. Drawing stops past ToX or
				// when gcanv has no more x steps.
				while (true) {
					if (gcanv.x_cur > ToX)
						break;

					int Xold = x;
					int Yold = y;
					x = gcanv.AdjustXValue(gcanv.x_cur);
					y = gcanv.AdjustYValue(ITem.Element.getValueAt(gcanv.x_cur));
					g.drawLine(Xold, Yold, x, y);
					if (!gcanv.NextX())
						break;
				}
			}
			else {
				// sada češ crtati stvari koje nisu kontinuirane...
				if (tmpset instanceof PobrojaniCjelobrojniSkup) {
					PobrojaniCjelobrojniSkup pcs = (PobrojaniCjelobrojniSkup)tmpset;

					// An empty enumerated set draws nothing.
					long setcount = pcs.CountOfElements();
					if (setcount < 1) {
						ITem = ITem.Next;
						continue;
					}

					// i counts visited elements from 1, so GetNextElement is called exactly
					// setcount - 1 times.
					long i = 1;
					long currel = pcs.GetFirstElement();
					int Xholder = 0;
					int Yholder = 0;
					boolean FirstRep = true;
					int YAt0 = gcanv.AdjustYValue(0);
					double DomenaIsOverAt = gcanv.getFirstX();
					double DomenaRunsOverAt = gcanv.getLastX();

					do { //Crtaj točke ili veze
						// Elements outside the plot's x range are skipped but still counted.
						if ((currel >= DomenaIsOverAt) && (currel <= DomenaRunsOverAt)) {
							int XTmpAdjusted = gcanv.AdjustXValue(currel);
							int YTmpAdjusted = gcanv.AdjustYValue(ITem.Element.getValueAt(currel));
							g.drawLine(XTmpAdjusted, YAt0, XTmpAdjusted, YTmpAdjusted);

							// With PlotJoined, the tops of consecutive visible stems are also
							// linked; the first stem only records its top.
							if (ITem.PlotJoined) {
								if (FirstRep) { //Ovo je prvi stupac, zapamti njegovu x,y vrijednost
									FirstRep = false;
								}
								else { //Ovo je 2. i sljedeći. Sada imaš Vrh točke
									g.drawLine(Xholder, Yholder, XTmpAdjusted, YTmpAdjusted);
								}
								Xholder = XTmpAdjusted;
								Yholder = YTmpAdjusted;
							}
						}
						i++;
						if (i > setcount)
							break;
						else
							currel = pcs.GetNextElement();
					}
					while (true);
				}
				// Draws enumerated real sets the same way.
				if (tmpset instanceof PobrojaniRealniSkup) {
					PobrojaniRealniSkup pcs = (PobrojaniRealniSkup)tmpset;

					long setcount = pcs.CountOfElements();
					if (setcount < 1) {
						ITem = ITem.Next;
						continue;
					}

					long i = 1;
					double currel = pcs.GetFirstElement();
					int Xholder = 0;
					int Yholder = 0;
					boolean FirstRep = true;
					int YAt0 = gcanv.AdjustYValue(0);
					double DomenaIsOverAt = gcanv.getFirstX();
					double DomenaRunsOverAt = gcanv.getLastX();

					do { //Crtaj točke ili veze
						if ((currel >= DomenaIsOverAt) && (currel <= DomenaRunsOverAt)) {
							int XTmpAdjusted = gcanv.AdjustXValue(currel);
							int YTmpAdjusted = gcanv.AdjustYValue(ITem.Element.getValueAt(currel));
							g.drawLine(XTmpAdjusted, YAt0, XTmpAdjusted, YTmpAdjusted);

							if (ITem.PlotJoined) {
								if (FirstRep) { //Ovo je prvi stupac, zapamti njegovu x,y vrijednost
									FirstRep = false;
								}
								else { // Ovo je 2. i sljedeći. Sada imaš Vrh točke
									g.drawLine(Xholder, Yholder, XTmpAdjusted, YTmpAdjusted);
								}
								Xholder = XTmpAdjusted;
								Yholder = YTmpAdjusted;
							}
						}
						i++;
						if (i > setcount)
							break;
						else
							currel = pcs.GetNextElement();
					}
					while (true);
				}
				if (tmpset instanceof SkupCjelihBrojeva) {
					SkupCjelihBrojeva scb = (SkupCjelihBrojeva)tmpset;
					// Starts at the element around the truncated left edge, and narrows the window
					// to the set's own limits where it has them.
					double currel = scb.GetFirstElementAround((long)gcanv.getFirstX());
					int Xholder = 0;
					int Yholder = 0;
					boolean FirstRep = true;
					int YAt0 = gcanv.AdjustYValue(0);
					double DomenaIsOverAt = gcanv.getFirstX();
					if (scb.HasLowerLimit()) {
						if (scb.GetLowerLimit() > DomenaIsOverAt)
							DomenaIsOverAt = scb.GetLowerLimit();
					}
					double DomenaRunsOverAt = gcanv.getLastX();
					if (scb.HasUpperLimit()) {
						if (scb.GetUpperLimit() < DomenaRunsOverAt)
							DomenaRunsOverAt = scb.GetUpperLimit();
					}
					do { //Crtaj točke ili veze
						if ((currel >= DomenaIsOverAt) && (currel <= DomenaRunsOverAt)) {
							int XTmpAdjusted = gcanv.AdjustXValue(currel);
							int YTmpAdjusted = gcanv.AdjustYValue(ITem.Element.getValueAt(currel));
							g.drawLine(XTmpAdjusted, YAt0, XTmpAdjusted, YTmpAdjusted);

							if (ITem.PlotJoined) {
								if (FirstRep) { //Ovo je prvi stupac, zapamti njegovu x,y vrijednost
									FirstRep = false;
								}
								else { // Ovo je 2. i sljedeći. Sada imaš Vrh točke
									g.drawLine(Xholder, Yholder, XTmpAdjusted, YTmpAdjusted);
								}
								Xholder = XTmpAdjusted;
								Yholder = YTmpAdjusted;
							}
						}
						else if (currel > DomenaRunsOverAt)
							break;

						// Elements below the window are skipped; the loop ends only when an
						// element exceeds DomenaRunsOverAt.
						currel = scb.GetNextElement();
					}
					while (true);
				}
				// kod za suskup realnih brojeva
				if (tmpset instanceof DiskretanRealniSkup) {
					DiskretanRealniSkup scb = (DiskretanRealniSkup)tmpset;
					// Walks discrete real sets the same way, starting from the element around the
					// left edge truncated to a long.
					double currel = scb.GetFirstElementAround((long)gcanv.getFirstX());
					int Xholder = 0;
					int Yholder = 0;
					boolean FirstRep = true;
					int YAt0 = gcanv.AdjustYValue(0);
					double DomenaIsOverAt = gcanv.getFirstX();
					if (scb.HasLowerLimit()) {
						if (scb.GetLowerLimit() > DomenaIsOverAt)
							DomenaIsOverAt = scb.GetLowerLimit();
					}
					double DomenaRunsOverAt = gcanv.getLastX();
					if (scb.HasUpperLimit()) {
						if (scb.GetUpperLimit() < DomenaRunsOverAt)
							DomenaRunsOverAt = scb.GetUpperLimit();
					}
					do { //Crtaj točke ili veze
						if ((currel >= DomenaIsOverAt) && (currel <= DomenaRunsOverAt)) {
							int XTmpAdjusted = gcanv.AdjustXValue(currel);
							int YTmpAdjusted = gcanv.AdjustYValue(ITem.Element.getValueAt(currel));
							g.drawLine(XTmpAdjusted, YAt0, XTmpAdjusted, YTmpAdjusted);

							if (ITem.PlotJoined) {
								if (FirstRep) { //Ovo je prvi stupac, zapamti njegovu x,y vrijednost
									FirstRep = false;
								}
								else { //Ovo je 2. i sljedeći. Sada imaš Vrh točke
									g.drawLine(Xholder, Yholder, XTmpAdjusted, YTmpAdjusted);
								}
								Xholder = XTmpAdjusted;
								Yholder = YTmpAdjusted;
							}
						}
						else if (currel > DomenaRunsOverAt)
							break;

						currel = scb.GetNextElement();
					}
					while (true);
				}
			}

			ITem = ITem.Next;
		} //Nacrtaj svaku od funkcija

	    //Vrati staru širinu pera
		if (useExtGraph)
			useExtGraph = setLineWidth(g, 1f);
	}

	//----------------------------------------------------------------

	public void start() {
		// Only one animation thread exists at a time, so a second start is ignored.
		if (m_ExtraThread == null) {
			m_ExtraThread = new Thread(this);
			m_ExtraThread.start();
		}
	}

	//----------------------------------------------------------------

	public void stop() {
		if (m_ExtraThread != null) {
			// Clearing the field lets a later start create a new thread.
			m_ExtraThread.stop();
			m_ExtraThread = null;
		}
	}

	//----------------------------------------------------------------

	public void run() {
		while (true) {
			try {
				repaint();
				// Animated frames repaint every FrameRate milliseconds and advance the parameter
				// unless paused; static frames still repaint once a second.
				if (!drwrap.NoAnimation)
					Thread.sleep(drwrap.FrameRate);
				else
					Thread.sleep(1000L);
				if (!drwrap.NoAnimation) {
					if (!Zaustavljen) {
						param.LoopParam();
					}
				}
			}
			catch (InterruptedException e) {
				stop();
			}
		}
	}

	/**
	 * Loads ExtGraphImpl by name and uses it only if it implements ExtGraphInterface. A missing
	 * class, a failed instantiation or any other type returns false, which callers store in
	 * useExtGraph to stop later attempts.
	 */
	private boolean setLineWidth(Graphics g, float lw) {
		Object egi = null;
		try {
			egi = Class.forName("hr.fer.zemris.fsit.ExtGraphImpl").newInstance();
			if (egi instanceof ExtGraphInterface) {
				((ExtGraphInterface)egi).setLineWidth(g, lw);
				return true;
			}
		}
		catch (ClassNotFoundException cnf) {
			return false;
		}
		catch (InstantiationException ine) {
			return false;
		}
		catch (IllegalAccessException ill) {
			return false;
		}

		return false;
	}
}
