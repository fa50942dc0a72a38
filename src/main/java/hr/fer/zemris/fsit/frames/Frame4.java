/*
 * Shows the training history of a two-input perceptron as a scatter plot with its decision line.
 * Callers pass points to setPoints and optionally setManualDrawRange, which build the bounding box
 * int_*. They then push one weight vector per step through showIter into v and call showEnd, which
 * makes that box the plotted range and opens the window on the first record. Next and Prev move
 * cur_samp through v; promjeniUzorak points ws at that record's weights and repaints. Each paint
 * of MojCanvas lays out axes, tick labels, points and the line ws[1]*x+ws[2]*y+ws[0]=0, clipped to
 * the padded range.
 */
package hr.fer.zemris.fsit.frames;

import hr.fer.zemris.fsit.PercLearnGraphI;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Label;
import java.awt.Panel;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

public class Frame4
extends Frame
implements PercLearnGraphI
{

	/**
	 * Canvas size minus insets and the four margins, rewritten on every paint; inside MojCanvas,
	 * insets() resolves to this frame's insets because Canvas is not a Container.
	 */
	Dimension dimFrame;
	Insets insFrame;

	int x0;
	int y0;

	/**
	 * Padded data range that is actually mapped onto the axes: calcxymm widens sxmin..sxmax and
	 * symin..symax by 5% on each side, so -1..1 becomes -1.1..1.1.
	 */
	double xmin, ymin;
	double xmax, ymax;
	// min i max opcenito - u koordinatnom sustavu ekrana
	// moraju proizasti iz njegovih
	// sxmin, sxmax, symin, symax

	int yos_ymin, yos_ymax;
	/**
	 * Pixel column of the y axis; yos_ymax is its top end and yos_ymin its bottom, so a larger
	 * data y maps to a smaller pixel row.
	 */
	int yos_xkoord;

	int xos_xmin, xos_xmax;
	int xos_ykoord;
	// koordinate osiju

	// pracenje i iscrtavanje smjera vektora *ws
	public double pravac_vx, pravac_vy; // S=vt+t0
	/**
	 * Point t0 on the decision line; with direction (pravac_vx, pravac_vy) it gives S = v t + t0.
	 */
	public double pravac_tx, pravac_ty;
	/**
	 * When true, paint draws the line from the pravac_ fields as the caller set them; when false
	 * they are recomputed from ws on each paint.
	 */
	public boolean direct_calc = false;

	/**
	 * Weights of the decision function ws[1]*x + ws[2]*y + ws[0]; replaced by the current record's
	 * array in promjeniUzorak and showEnd.
	 */
	public double ws[] = new double[3];

	/**
	 * Each paint overwrites the ix and iy of these points with their pixel positions.
	 */
	public dpoint tocke[];

	public int prec;
	public String YAxTitle;
	public String XAxTitle;

	public int leftOfs=5;
	public int rightOfs=5;
	public int topOfs=5;
	public int bottomOfs=5;

	/**
	 * Range spanned by the tick marks; the first and last tick sit exactly on these values.
	 */
	public double sxmin, symin;
	public double sxmax, symax;
	/**
	 * Tick count per axis, both ends included; spacing divides by brojCrtica-1, so it must be at
	 * least 2, and pripremi must run after it changes so xs and ys match.
	 */
	public int brojCrtica;

	StringPos xat, yat;
	StringPos xs[],
		 ys[];

	class StringPos
	{
		public int x, y, dx, dy;
		public String s;
	};

	/**
	 * IterRecord history appended by showIter and browsed with the buttons.
	 */
	Vector v = new Vector ();

	Button but_next;
	Button but_prev;
	int cur_samp;

	MojCanvas mc;
	Label lab_iter;
	Label lab_samp;
	Label lab_pos;

	// calculating some things
	double int_xmin, int_xmax;
	/**
	 * Bounding box of the points from setPoints, possibly widened by setManualDrawRange; showEnd
	 * copies it into sxmin..symax.
	 */
	double int_ymin, int_ymax;

	////////////////////////////////////////////////////////////////////

	class MojCanvas extends Canvas
	{
		public Dimension getPreferredSize() { return new Dimension(400,200); }
		public Dimension getMinimumSize() { return new Dimension(400,200); }

		/**
		 * Recomputes every pixel position from the current size, then draws ticks, labels, axes,
		 * titles and points, and finally clips the decision line to the padded data rectangle and
		 * draws it with its side marker.
		 */
		void PripremiMasku (Graphics g)
		{
			g.setColor(Color.black);
			dimFrame = size();
			insFrame = insets();
			dimFrame.width -= (insFrame.left+insFrame.right+leftOfs+rightOfs);
			dimFrame.height -= (insFrame.top+insFrame.bottom+topOfs+bottomOfs);
			x0 = insFrame.left;
			y0 = insFrame.top;


			if (XAxTitle != null) {
				xat.s =XAxTitle;
				xat.dx = g.getFontMetrics().stringWidth(XAxTitle);
				xat.dy = g.getFontMetrics().getAscent();
			} else {
				xat.s = null;
				xat.dx=0;
				xat.dy=0;
			}

			if (YAxTitle != null) {
				yat.s = YAxTitle;
				yat.dx = g.getFontMetrics().stringWidth(YAxTitle);
				yat.dy = g.getFontMetrics().getAscent();
			} else {
				yat.s = null;
				yat.dx=0;
				yat.dy=0;
			}

			int maxl = 0;
			int expx, expy;
			// Power of ten of the tick step, truncated toward zero: for -1..1 with 5 ticks,
			// log10(0.4) = -0.398 gives 0, and with prec 2 the labels are rounded to 10^-1.
			expx  =  (int) (Math.log((sxmax - sxmin)/((double) brojCrtica)) / Math.log(10.));
			expy  =  (int) (Math.log((symax - symin)/((double) brojCrtica)) / Math.log(10.));
			for (int i=0; i<brojCrtica; i++) {
				// Tick i takes the value sxmin + (sxmax-sxmin)*i/(brojCrtica-1), so -1..1 with 5
				// ticks gives -1, -0.5, 0, 0.5, 1.
				xs[i].s = oblikujBroj ( (sxmax-sxmin)*i/(brojCrtica-1)+sxmin,
				              expx-(prec-1));
				xs[i].dx = g.getFontMetrics().stringWidth(xs[i].s);
				xs[i].dy = g.getFontMetrics().getAscent();
				ys[i].s = oblikujBroj ( (symax-symin)*i/(brojCrtica-1)+symin,
				              expy-(prec-1));
				ys[i].dx = g.getFontMetrics().stringWidth(ys[i].s);
				ys[i].dy = g.getFontMetrics().getAscent();

				if (i==0) maxl = ys[i].dx;
				else if (ys[i].dx > maxl) maxl = ys[i].dx;
			}
			// odredimo ostale korisne velicine
			if (maxl < yat.dx/2) maxl = yat.dx/2;

			// The top of the y axis leaves room for its title; the axis column leaves room for the
			// widest label or half the title, whichever is larger, since the title is centred on
			// the axis.
			yos_ymax = y0+yat.dy+5;
			yos_xkoord = x0+maxl+5;
			yat.x = yos_xkoord-yat.dx/2;
			yat.y = y0+yat.dy;

			xos_xmin = yos_xkoord;
			// The x axis stops short of the right edge by the x title width, and sits one label
			// height above the bottom so the tick labels fit beneath it.
			xos_xmax = x0+dimFrame.width-xat.dx-5;
			xos_ykoord = y0+dimFrame.height-xs[0].dy-5;
			yos_ymin = xos_ykoord;

			xat.x = xos_xmax+5;
			xat.y = xos_ykoord+yat.dy/2;

			for (int i=0; i<brojCrtica; i++) {
				// Ticks map through the padded range: with -1..1 padded to -1.1..1.1 on a 220
				// pixel axis, the first tick lands 10 pixels in from the axis start.
				xs[i].x = zaokruzi( (sxmin+(sxmax-sxmin)*i/
				                           (brojCrtica-1)-xmin)/
						  (xmax-xmin) *
						  (xos_xmax-xos_xmin)+xos_xmin);
				g.drawLine(xs[i].x, xos_ykoord-2, xs[i].x, xos_ykoord+3);
				// Shifting left by half the width centres the label under its tick.
				xs[i].x += -xs[i].dx/2;
				xs[i].y = xos_ykoord+5+xs[i].dy;

				ys[i].y = zaokruzi( (symin+(symax-symin)*i/(brojCrtica-1)-ymin)/
						  (ymax-ymin) * (yos_ymax-yos_ymin)+yos_ymin);
				g.drawLine(yos_xkoord-2, ys[i].y, yos_xkoord+3, ys[i].y);
				// The baseline moves down by half the ascent so the label centres on the tick, and
				// the label is right-aligned 5 pixels left of the axis.
				ys[i].y += ys[i].dy/2;
				ys[i].x = yos_xkoord-5-ys[i].dx;
				g.drawString(xs[i].s, xs[i].x, xs[i].y);
				g.drawString(ys[i].s, ys[i].x, ys[i].y);
			}

			g.drawLine(xos_xmin, xos_ykoord, xos_xmax, xos_ykoord);
			// x asa

			g.drawLine(yos_xkoord, yos_ymax, yos_xkoord, yos_ymin);
			// y asa

			if (xat.s != null)	g.drawString(xat.s, xat.x, xat.y);
			if (yat.s != null)	g.drawString(yat.s, yat.x, yat.y);

			if ( tocke != null)
				for (int i=0; i<tocke.length; i++) {
					tocke[i].ix = zaokruzi ( (tocke[i].x - xmin)/(xmax-xmin)*
					                     (xos_xmax-xos_xmin) + xos_xmin );
					tocke[i].iy = zaokruzi ( (tocke[i].y - ymin)/(ymax-ymin)*
					                     (yos_ymax-yos_ymin) + yos_ymin );
					if (tocke[i].prvaKlasa == true) {
						// prva klasa - krizic "x"
						g.drawLine(tocke[i].ix-2, tocke[i].iy-2, tocke[i].ix+3, tocke[i].iy+3);
						g.drawLine(tocke[i].ix+2, tocke[i].iy-2, tocke[i].ix-3, tocke[i].iy+3);
					} else {
						g.fillOval(tocke[i].ix-2, tocke[i].iy-2, 5, 5);
						// druga klasa puni krug
					}
				}
			// The second test runs only when direct_calc is false; izracunaj_koeficijente returns
			// false when ws[1] and ws[2] are both near zero and no line exists.
			if (direct_calc || (direct_calc==false && izracunaj_koeficijente()==true)) {
				// formula pravca:
				// S = vt + t0

				dpoint P = new dpoint(1., 1., true);
				// pp marks that p1 is set; p2 keeps the last hit whose pixels differ from p1, so a
				// corner counted on two edges never yields a zero-length line.
				boolean pp = false;
				dpoint p1 = null, p2 = null;

				// The four calls test the bottom, top, left and right edges as segments from a
				// corner. With ws = (0,1,1) on -2.2..2.2, x+y=0 hits the bottom at (2.2,-2.2) and
				// the top at (-2.2,2.2); the side hits repeat those corners.
				if (nadisjeciste (P, xmax-xmin, 0, xmin, ymin, pravac_vx, pravac_vy, pravac_tx, pravac_ty)) {
					P.ix = zaokruzi ( (P.x - xmin)/(xmax-xmin)*
				                (xos_xmax-xos_xmin) + xos_xmin );
					P.iy = zaokruzi ( (P.y - ymin)/(ymax-ymin)*
				                (yos_ymax-yos_ymin) + yos_ymin );
					if (pp==false) { pp=true; p1 = new dpoint(P); }
					else if (pp==true && P.iequals (p1) == false) { p2 = new dpoint(P); }
				}

				if (nadisjeciste (P, xmax-xmin, 0, xmin, ymax, pravac_vx, pravac_vy, pravac_tx, pravac_ty)) {
					P.ix = zaokruzi ( (P.x - xmin)/(xmax-xmin)*
				                (xos_xmax-xos_xmin) + xos_xmin );
					P.iy = zaokruzi ( (P.y - ymin)/(ymax-ymin)*
				                (yos_ymax-yos_ymin) + yos_ymin );
					if (pp==false) { pp=true; p1 = new dpoint(P); }
					else if (pp==true && P.iequals (p1) == false) { p2 = new dpoint(P); }
				}

				if (nadisjeciste (P, 0, ymax-ymin, xmin, ymin, pravac_vx, pravac_vy, pravac_tx, pravac_ty)) {
					P.ix = zaokruzi ( (P.x - xmin)/(xmax-xmin)*
				                (xos_xmax-xos_xmin) + xos_xmin );
					P.iy = zaokruzi ( (P.y - ymin)/(ymax-ymin)*
				                (yos_ymax-yos_ymin) + yos_ymin );
					if (pp==false) { pp=true; p1 = new dpoint(P); }
					else if (pp==true && P.iequals (p1) == false) { p2 = new dpoint(P); }

				}

				if (nadisjeciste (P, 0, ymax-ymin, xmax, ymin, pravac_vx, pravac_vy, pravac_tx, pravac_ty)) {
					P.ix = zaokruzi ( (P.x - xmin)/(xmax-xmin)*
				                (xos_xmax-xos_xmin) + xos_xmin );
					P.iy = zaokruzi ( (P.y - ymin)/(ymax-ymin)*
				                (yos_ymax-yos_ymin) + yos_ymin );
					if (pp==false) { pp=true; p1 = new dpoint(P); }
					else if (pp==true && P.iequals (p1) == false) { p2 = new dpoint(P); }
				}
				g.setColor(Color.blue);
				// The line is drawn only when it crosses the rectangle at two distinct pixels.
				if (pp==true && p2 != null) {
					g.drawLine(p1.ix, p1.iy, p2.ix, p2.iy);
					nacrtaj_plus(g, p1, p2);
				}
				g.setColor(Color.black);
			}

		}

		// crta plus okomu na paralelu, u smjeru prema nullhiperravnini
		// k x tocka x mora vratiti pozitivnu vrijednost
		public void nacrtaj_plus(Graphics g, dpoint p1, dpoint p2)
		{
			// aa and bb become the unit pixel direction from p2 to p1; the two points differ by at
			// least one pixel, so the length dd is not zero.
			double aa,
					   bb,
					   dd,
					   tmp;
			// ogledna druga tocka paralele
			tmp = (p1.x - xmin)/(xmax-xmin)*(xos_xmax-xos_xmin)+xos_xmin -
			      ((p2.x - xmin)/(xmax-xmin)*(xos_xmax-xos_xmin)+xos_xmin);
			bb =  ((p1.y - ymin)/(ymax-ymin)*(yos_ymax-yos_ymin)+yos_ymin -
                        ((p2.y - ymin)/(ymax-ymin)*(yos_ymax-yos_ymin)+yos_ymin));
			aa =  tmp;
   	      // jededicna duljina za plus
	      dd = Math.sqrt ( aa*aa+bb*bb);
	      aa /= dd;
	      bb /= dd;
			// pravac paralele
			dpoint P2;
			double xp, yp;
			// smjer za provjeru predznaka
			double sx, sy;
			// (xp, yp) is perpendicular on screen: (1,0) for a vertical line, (0,1) for a
			// horizontal one, otherwise (1, -aa/bb), whose dot product with (aa, bb) is zero. (sx,
			// sy) is the data-space normal, (1, ws[2]/ws[1]) in general.
			if ( aa < 1e-10 && aa> -1e-10 ) {
		  	xp=1; yp=0; sx=1; sy=0;
			} else if (bb < 1e-10 && bb > -1e-10 ) {
				xp = 0; yp = 1; sx = 0; sy = 1;
			}else {
		  	xp = 1; yp = -aa/bb; sx = 1; sy = -pravac_vx/pravac_vy;
			}

			// ispravimo predznak za paralelu u smjeru prema nullhiperravnini
			P2 = new dpoint( (p1.x+p2.x)/2., (p1.y+p2.y)/2., true);

			// If the decision function is negative one step along (sx, sy) from the midpoint P2,
			// the marker direction is flipped.
			if ( (ws [1]*(sx+P2.x)+ws[2]*(sy+P2.y)+ws[0]) < 0) { xp = -xp; yp = -yp; }

   	      // jedinicna duljina za paralelu
	      dd = Math.sqrt ( xp*xp+yp*yp);
	      xp /= dd;
			yp /= dd;

			// The marker is two strokes, from the midpoint plus and minus 10 pixels along the
			// line, meeting at P3, which lies 10 pixels out along the perpendicular.
			dpoint P3 = new dpoint (P2);

			P3.ix = zaokruzi (
			        (P3.x - xmin)/(xmax-xmin)*(xos_xmax-xos_xmin)+xos_xmin+xp*10.);

			P3.iy = zaokruzi(
			    (P3.y - ymin)/(ymax-ymin)*(yos_ymax-yos_ymin)+yos_ymin+yp*10.);

			P2.ix = zaokruzi (
			        (P2.x - xmin)/(xmax-xmin)*(xos_xmax-xos_xmin)+xos_xmin+aa*10.);

			P2.iy = zaokruzi(
			        (P2.y - ymin)/(ymax-ymin)*(yos_ymax-yos_ymin)+yos_ymin+bb*10.);


			g.drawLine(P2.ix, P2.iy, P3.ix, P3.iy);

			P2.ix = zaokruzi (
			        ((P2.x - xmin)/(xmax-xmin)*(xos_xmax-xos_xmin)+xos_xmin-aa*10.));

			P2.iy = zaokruzi(
			        ((P2.y - ymin)/(ymax-ymin)*(yos_ymax-yos_ymin)+yos_ymin-bb*10.));

			g.drawLine(P2.ix, P2.iy, P3.ix, P3.iy);

		}

		public void paint(Graphics g)
		{
			PripremiMasku(g);
		}
	};

	/**
	 * Sets a -1..1 range with 5 ticks and 2 digits, then derives the padded range and the tick
	 * slots before the canvas exists, because the first paint reads them.
	 */
	public Frame4()
	{
		xat = new StringPos ();
		yat = new StringPos ();
		sxmin = -1.;
		sxmax = 1.;
		symin = -1.;
		symax = 1.;
		brojCrtica = 5;
		prec = 2;
		calcxymm ();
		alocirajStringove ();
  	      mc = new MojCanvas();
		setLayout(new BorderLayout());
	      add("Center", mc);

		Panel p = new Panel();

		lab_iter = new Label("Iteracija:");
		lab_samp = new Label("Uzorak:");
		lab_pos = new Label("Pos:");
		p.setLayout(new BorderLayout());
		Panel p0 = new Panel();
		p0.setLayout(new BorderLayout());
		p0.add("North", lab_iter);
		p0.add("South", lab_samp);

		Panel pp = new Panel();
		pp.setLayout(new FlowLayout());
		p.add("West", p0);
		p.add("Center", pp);
		p.add("East", lab_pos);

		add("South", p);

		but_next = new Button("Next >");
		but_prev = new Button("< Prev");
		cur_samp = 0;
		but_next.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				// Next stops at the last record and Prev at the first, so cur_samp stays within v.
				if (cur_samp+1 >= v.size())
					return;
				else cur_samp++;
				promjeniUzorak();
			}
		});

		but_prev.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e)
			{
				if (cur_samp < 1)
					return;
				else cur_samp--;
				promjeniUzorak();
			}
		});

		// Zoom out: each range grows by half its width on both sides, which doubles it, so -1..1
		// becomes -2..2.
		Button b1 = new Button ("+x+y");
		b1.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				double _xmin, _xmax;

				_xmin = sxmin-(sxmax-sxmin)*.5;
				_xmax = sxmax+(sxmax-sxmin)*.5;
				sxmin = _xmin; sxmax = _xmax;

				_xmin = symin-(symax-symin)*.5;
				_xmax = symax+(symax-symin)*.5;
				symin = _xmin; symax = _xmax;
				pripremi();
				mc.repaint();
			}
		});

		// Zoom in: each range shrinks by a quarter of its width on both sides, which halves it, so
		// -2..2 returns to -1..1 and the two buttons undo each other.
		Button b2 = new Button ("-x-y");
		b2.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				double _xmin, _xmax;

				_xmin = sxmin+(sxmax-sxmin)*.25;
				_xmax = sxmax-(sxmax-sxmin)*.25;
				sxmin = _xmin; sxmax = _xmax;

				_xmin = symin+(symax-symin)*.25;
				_xmax = symax-(symax-symin)*.25;
				symin = _xmin; symax = _xmax;
				pripremi();
				mc.repaint();
			}
		});

		pp.add(but_prev);
		pp.add(but_next);
		pp.add(b1);
		pp.add(b2);

	}

	/**
	 * Adds 1 when the fraction is at least 0.5, so 2.5 gives 3; for negative p the cast truncates
	 * toward zero and the fraction is negative, so -2.7 gives -2.
	 */
	public int zaokruzi ( double p)
	{
		int i = (int) p;
		if ( (p-i) >= 0.5) i++;
		return i;
	}

	/**
	 * Needs a non-empty v. Enables each button only when a move is possible and shows the
	 * iteration, the sample and the 1-based position (e.g. 3/10), then repaints with the record's
	 * weights.
	 */
	public void promjeniUzorak()
	{
		but_next.setEnabled( cur_samp < (v.size()-1) ? true : false);
		but_prev.setEnabled( cur_samp > 0 ? true : false);
		lab_iter.setText("Iteracija: "+((IterRecord) v.elementAt(cur_samp)).iter);
		lab_samp.setText("Uzorak: "+((IterRecord) v.elementAt(cur_samp)).sampno);
		lab_pos.setText(""+(cur_samp+1)+"/"+v.size());
		ws = ((IterRecord) v.elementAt(cur_samp)).ws;
		mc.repaint();
	}

	public Dimension getPreferredSize() { return new Dimension(400,300); }
	public Dimension getMinimumSize() { return new Dimension(400,300); }

	/**
	 * Must follow any change to the s ranges or to brojCrtica.
	 */
	public void pripremi()
	{
		calcxymm    ();
		alocirajStringove ();
	}

	void alocirajStringove ()
	{
		int i;
		xs = new StringPos[brojCrtica];
		ys = new StringPos[brojCrtica];
		for (i=0; i<brojCrtica; i++) {
			xs[i] = new StringPos ();
			ys[i] = new StringPos ();
		}
	}

	void calcxymm ()
	{
		// Padding keeps the end ticks and edge points off the axis ends.
		xmin = sxmin-(sxmax-sxmin)*0.05;
		xmax = sxmax+(sxmax-sxmin)*0.05;
		ymin = symin-(symax-symin)*0.05;
		ymax = symax+(symax-symin)*0.05;
	}

	/**
	 * Old-style dispatch: closing the window disposes it, and a mouse press with the meta modifier
	 * also repaints before normal handling.
	 */
	public boolean handleEvent(Event e)
	{
		switch (e.id) {
			case Event.WINDOW_DESTROY:
				dispose();
				return true;
			case Event.MOUSE_DOWN:
				if (e.metaDown()) {
					repaint();
				}
				return super.handleEvent(e);
			default:
				return super.handleEvent(e);
		}
	}

	public boolean mouseDown(Event e, int x, int y)
	{
		return true;
	}

	/**
	 * Turns ws[1]*x + ws[2]*y + ws[0] = 0 into direction (-ws[2], ws[1]) and a point on it: the
	 * x-intercept when ws[2] is near zero, otherwise the y-intercept. With ws = (0,1,1) the line
	 * runs along (-1,1) through (0,0).
	 */
	public boolean izracunaj_koeficijente()
	{
		// s0 4spada na ws[0];
		// v na ws[1] ws[2]

		pravac_vx =  -ws[2];
		pravac_vy = ws [1];
		if ( pravac_vy < 1e-10 && pravac_vy > -1e-10 ) {
		  	if ( pravac_vx < 1e-10 && pravac_vx > -1e-10 ) {
		    	// nema smjera
		    	return false;
			}
			else {
		    	pravac_ty = -ws [0]/ws [2];
		      pravac_tx = 0;
			}
		}else if (pravac_vx < 1e-10 && pravac_vx > -1e-10 ) {
			pravac_tx = -ws[0]/ws[1];
			pravac_ty = 0;
		} else {
			pravac_ty = -ws[0]/ws[2];
			pravac_tx = 0;
		}
   	return true;
	}

	/**
	 * Intersects the segment p1 + t*v1 with t in [0,1] and the line p2 + s*v2, solving for t by
	 * Cramer's rule. p receives the hit only when the two are not parallel and t falls within the
	 * segment; otherwise p is left unchanged.
	 */
	public boolean nadisjeciste (dpoint p, double vx1, double vy1, double p1x, double p1y, double vx2,
                      	double vy2, double p2x, double p2y)
	{
			/* t*vx1+p1x = s*vx2+p2x
			   t*vy1+p1y = s*vy2+p2y

			   t*vx1-s*vx2 = p2x-p1x
			   t*vy1-s*vy2 = p2y-p1y
			*/

			double det = vx1*vy2-vy1*vx2;
			if ( det < 1e-10 && det >-1e-10 ) return false;
			double t;
			// medutim, mozda je riijesenje izvan intervala <0,1>
			t = ((p1y-p2y)*vx2+(p2x-p1x)*vy2)/det;
			if ( t>1 || t < 0) return(false);

			p.x = vx1*t+p1x;
			p.y = vy1*t+p1y;

			return true;
	}

	/**
	 * Rounds num to a multiple of 10^order, half away from zero because the sign is removed first:
	 * 0.46 with order -1 gives 4.6, then 5, then 0.5, and -0.46 gives -0.5.
	 */
	public String oblikujBroj (double num, int order)
	{
		// vrati string broja oblikovan prema
		// order = najmanja decimala - staviti 0 na sve sotine :-)
		boolean signum = false;
		double num2;
		if (num < 0.) { signum = true; num = -num; }
		num2 = num*Math.pow(10.,-order);
		int i=(int) num2;
		if (num2-i >= 0.5) i++;
		num2 = i*Math.pow(10., order);
		if (signum == true) num2 = -num2;

		return String.valueOf(num2);
	}

 	/**
 	 * Demo with four points at (±1, ±1), one marked true, and the line x+y=0 on -2..2. pripremi
 	 * runs again because the ranges are set after the constructor; showEnd is not called, so v
 	 * stays empty.
 	 */
 	public static void main(String[] args)
	{
		Frame4 f = new Frame4();
		dpoint pp[];
		f.prec = 2;
		f.YAxTitle = "Y os";
		f.XAxTitle = "X os";
		f.leftOfs = 5;
		f.rightOfs= 5;
		f.topOfs = 5;
		f.bottomOfs = 5;
		f.sxmin= -2;
		f.symin= -2;
		f.sxmax= 2;
		f.symax= 2;
		f.brojCrtica = 5;
		pp = new dpoint[4];
		pp[0] = new dpoint(1.,1., false);
		pp[1] = new dpoint(-1,1, false);
		pp[2] = new dpoint(1,-1, false);
		pp[3] = new dpoint(-1,-1, true);
		f.ws[0] = 0;
		f.ws[1] = 1;
		f.ws[2] = 1;
		f.tocke = pp;
		f.pripremi();
		f.pack();
		f.show();
   }

	/**
	 * Needs at least one point. Resets the bounding box to the points' extent, discarding any
	 * earlier widening by setManualDrawRange, so it must be called first.
	 */
	public void setPoints (dpoint tocke[])
	{
		this.tocke = new dpoint [tocke.length];
		for (int i=0; i<tocke.length; i++) {
			this.tocke[i] = new dpoint ( tocke[i] );
		}
		int_xmin =tocke[0].x;
		int_xmax =tocke[0].x;
		int_ymin = tocke[0].y;
		int_ymax = tocke[0].y;

		for (int i=1; i<tocke.length; i++) {
			if (tocke[i].x > int_xmax) int_xmax = tocke[i].x;
			if (tocke[i].x < int_xmin) int_xmin = tocke[i].x;
			if (tocke[i].y > int_ymax) int_ymax = tocke[i].y;
			if (tocke[i].y < int_ymin) int_ymin = tocke[i].y;
		}
	}

	////////// iz PercLearnGrapI

	public void showIter (double ws[], int iter, int sampno)
	{
		// Only records the step; nothing is drawn until showEnd.
		v.addElement(new IterRecord (ws, iter, sampno));
	}

	/**
	 * Needs at least one recorded step. Sizes the window and refreshes the labels and buttons for
	 * cur_samp before showing it.
	 */
	public void showEnd ()
	{
		sxmin = int_xmin;
		sxmax = int_xmax;
		symin = int_ymin;
		symax = int_ymax;
		ws = ((IterRecord) v.elementAt(0)).ws;
		pripremi();
		pack();
		promjeniUzorak();
		show();
	}

	/**
	 * Only widens the bounding box: each bound moves outward when the argument lies beyond it,
	 * never inward.
	 */
	public void setManualDrawRange (double minx, double maxx, double miny, double maxy)
	{
		if ( minx < int_xmin ) int_xmin = minx;
		if ( maxx > int_xmax ) int_xmax = maxx;
		if ( miny < int_ymin ) int_ymin = miny;
		if ( maxy > int_ymax ) int_ymax = maxy;
	}

}
