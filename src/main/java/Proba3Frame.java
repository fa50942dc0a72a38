/*
 * Runs a 2D chase in an AWT window: one point (njegova*) drifts with speeds re-randomized every 21
 * steps, while the other (moja*) gets gas and turn decisions per axis from the fuzzy control
 * system "sys1" obtained through FSITI. start launches a thread whose run builds the window with
 * InitFrame, then calls InitSim, which must come second because its error path uses the text area
 * and buttons, and then calls Simulacija every 200 ms while Startano is set. Next, Start and Stop
 * change Ispis and Startano from the AWT event thread, and Simulacija updates the shared vector
 * fields that the canvas and the three bars draw.
 */
import hr.fer.zemris.dfsit.FSITCommError;
import hr.fer.zemris.dfsit.FSITFuzzyControlSystemI;
import hr.fer.zemris.dfsit.FSITI;

import java.awt.BorderLayout;
import java.awt.Button;
import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Event;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GridLayout;
import java.awt.Panel;
import java.awt.TextArea;

class Proba3Frame extends Frame implements Runnable{
  /**
   * Non-null while a simulation thread is running; start checks it so only one thread is launched,
   * and both run (on exit) and stop clear it.
   */
  Thread m_ExtraThread = null;
  Math2DVector jaOkreni=null, //okretanje, pozitivno znaci okreni smjer
                mojGas=null, //ubrzanje ili usporenje (-gas)
                njegovGas=null,//ubrzanje ili usporenje (-gas)
                mojaBrzina=null, //moja apsolutna brzina
                njegovaBrzina=null, //njegova apsolutna brzina
                mojSmjer=null, //trenutni smjer (1,-1) udesno/ulijevo
                njegovSmjer=null,//trenutni smjer (1,-1) udesno/ulijevo
                mojaPozicija=null, //moja pozicija
                njegovaPozicija=null, //njegova pozicija
                udalj=null, //udaljenost od protivnog vozila
                smjer=null; //njegov trenutni smjer u odnosu na moj
  FSITI fsit=null;
  /**
   * Fetched in InitSim; if the lookup throws FSITCommError it stays null and Next and Start are
   * disabled.
   */
  FSITFuzzyControlSystemI fs=null;
  /**
   * Steps since the pursued point's speeds were last re-randomized; see the check in Simulacija.
   */
  int BrojIteracija;
  TextArea ta=null;
  Button b1=null;
  Button b2=null;
  Button b3=null;
  /**
   * mojaBr and njegovaBr show speed magnitudes, udaljBar the straight-line distance between the
   * points.
   */
  VertProgrBar mojaBr=null, njegovaBr=null, udaljBar=null;
  /**
   * Prekini ends the run loop, Startano makes the loop step, and Ispis gates print and println so
   * the log fills only during Next.
   */
  boolean Prekini=false, Startano=false, Ispis=true;

  class Proba3FCanvas extends Canvas {
    public void paint(Graphics g) {
      // Positions are null until InitSim runs, so nothing is drawn before that or in the
      // standalone main.
      if (mojaPozicija==null || njegovaPozicija==null) return;

      int xx=(int)Math.round(mojaPozicija.x);
      int yy=(int)Math.round(mojaPozicija.y);
      g.setColor(Color.black);
      // Each point is an 8-pixel disc centred on its rounded position: black for mojaPozicija, red
      // for njegovaPozicija.
      g.fillOval(xx-4, yy-4, 8, 8);

      xx=(int)Math.round(njegovaPozicija.x);
      yy=(int)Math.round(njegovaPozicija.y);
      g.setColor(Color.red);
      g.fillOval(xx-4, yy-4, 8, 8);
    }
  }

  Proba3FCanvas canv=null;

  /**
   * Output is dropped whenever Ispis is false, which is the case while the loop runs.
   */
  public void print(String pp) {if (Ispis) ta.append(pp);}
  public void println(String pp) {if (Ispis) ta.append(pp+"\r\n");}

  public Proba3Frame(FSITI fsiti) {
    fsit=fsiti;
    setLocation(0,0);
  }

  public Proba3Frame() {
    setLocation(0,0);
  }

  public static void main(String argv[]) {
    // Only the layout is shown: no thread starts and InitSim never runs, so the canvas stays
    // blank.
    Proba3Frame sf=new Proba3Frame();
    sf.InitFrame();
    // Alone there is no controller to drive the simulation, so Next and Start stay off.
    sf.b1.setEnabled(false); sf.b2.setEnabled(false);
    sf.pack();
    sf.show();
  }

  /**
   * Builds the layout: canvas in the centre, log with Next, Start and Stop to the south, three
   * bars to the west.
   */
  private void InitFrame() {
    ta=new TextArea("Proba...", 8, 60);

    canv=new Proba3FCanvas();
  
    Panel p2=new Panel(); //south panel, kontrole za simulaciju
    p2.setLayout(new BorderLayout());
    p2.add(ta, BorderLayout.CENTER);
    b1=new Button("Next");
    b2=new Button("Start");
    b3=new Button("Stop");
    Panel p3=new Panel(); //kontrole za simulaciju
    p3.setLayout(new GridLayout(3,1));
    p3.add(b1);
    p3.add(b2);
    p3.add(b3);
    p2.add(p3, BorderLayout.EAST);
    add(canv, BorderLayout.CENTER);
    add(p2, BorderLayout.SOUTH);
    // Nothing runs yet, so Stop begins disabled.
    b3.setEnabled(false);

    Panel p4=new Panel();
    Panel p5=new Panel(); //trake za brzine i udaljenost
    p5.setLayout(new GridLayout(1,3));
    Panel p6=new Panel(); //west panel, 2d komponente vozila i brzine
    p6.setLayout(new BorderLayout());
    p6.add(p4, BorderLayout.NORTH);
    p6.add(p5, BorderLayout.CENTER);
    mojaBr=new VertProgrBar();
    njegovaBr=new VertProgrBar();
    udaljBar=new VertProgrBar();
    mojaBr.setPrefDims(new Dimension(20,250));
    mojaBr.setMax(142); //maxSpeed trenutno 100 definiran
    mojaBr.fg=Color.blue;
    njegovaBr.setPrefDims(new Dimension(20,250));
    njegovaBr.setMax(142); //maxSpeed trenutno 100 definiran
    njegovaBr.fg=Color.red;
    udaljBar.setPrefDims(new Dimension(20,250));
    udaljBar.setMax(142); //maxSpeed trenutno 100 definiran
    udaljBar.setMin(0);
    udaljBar.setBalanced(false);
    udaljBar.fg=Color.green;
    p5.add(mojaBr);
    p5.add(njegovaBr);
    p5.add(udaljBar);
    add(p6, BorderLayout.WEST);
  }

  /**
   * Fixed 800x500 size, which pack uses.
   */
  public Dimension getPreferredSize() {return new Dimension(800, 500);}
  public Dimension getMinimumSize() {return new Dimension(800, 500);}
  public Dimension getMaximumSize() {return new Dimension(800, 500);}

  /**
   * Resets all state: the pursued point starts at (99,30) with speed 10 on each axis and heading
   * (-1,1), the other at (0,20) at rest with heading (1,1).
   */
  private void InitSim() {
    jaOkreni=new Math2DVector(0,0);
    mojGas=new Math2DVector(0,0);
    njegovGas=new Math2DVector(0,0);
    mojaBrzina=new Math2DVector(0,0);
    njegovaBrzina=new Math2DVector(10,10);
    mojSmjer=new Math2DVector(1,1);
    njegovSmjer=new Math2DVector(-1,1);
    mojaPozicija=new Math2DVector(0,20);
    njegovaPozicija=new Math2DVector(99,30);
    udalj=new Math2DVector(0,0);
    smjer=new Math2DVector(0,0);
    try {
      fs=fsit.getFuzzyControlSystemByName("sys1");
    } catch (FSITCommError ex) {println(ex.getMessage()); b1.setEnabled(false); b2.setEnabled(false);}
    BrojIteracija=0;
  }

  public void Simulacija() {
    try {
      // Uses udalj from the previous step, before it is recomputed, so the first step sees (0,0)
      // and passes; squaring handles both signs: udalj.x = -101 gives 10201 > 10000, which stops
      // the run and returns the buttons to the idle state.
      if (udalj.x*udalj.x>10000) {
        println("Automobil je pobjegao! X udaljenost je veca od 100!"+"\r\n");
        b1.setEnabled(true);
        b2.setEnabled(true);
        b3.setEnabled(false);
        Startano=false;
        return;
      }
      if (udalj.y*udalj.y>10000) {
        println("Automobil je pobjegao! Y udaljenost je veca od 100!"+"\r\n");
        b1.setEnabled(true);
        b2.setEnabled(true);
        b3.setEnabled(false);
        Startano=false;
        return;
      }

      // Pursued minus own position, per axis.
      udalj.Oduzmi(njegovaPozicija, mojaPozicija);

      //mijenjam njegovu brzinu svakih 20 iteracija
      if (BrojIteracija++>=20) {
        BrojIteracija=0;
        // Math.random is in [0,1), so dv lies in (-10,10]; speed stays non-negative by flipping
        // heading instead: speed 3 with dv 5 gives -2, stored as 2 with the heading reversed, and
        // values above 8 are capped.
        double dv=20*(1.0-Math.random()-0.5);
        njegovaBrzina.x-=dv;
        if (njegovaBrzina.x<0) {njegovaBrzina.x=-njegovaBrzina.x; njegovSmjer.x=-njegovSmjer.x;}
        if (njegovaBrzina.x>8) {njegovaBrzina.x=8;}
    
        dv=20*(1.0-Math.random()-0.5);
        njegovaBrzina.y-=dv;
        if (njegovaBrzina.y<0) {njegovaBrzina.y=-njegovaBrzina.y; njegovSmjer.y=-njegovSmjer.y;}
        if (njegovaBrzina.y>8) {njegovaBrzina.y=8;}
      }

      // Headings are only ever 1 or -1, so this flips the sign of udalj on any axis where the
      // pursued point moves negatively, making udalj relative to its heading.
      udalj.KomponentnoMnozi(udalj, njegovSmjer);
      // Each component is 1 when both points head the same way on that axis and -1 when opposite.
      smjer.KomponentnoMnozi(njegovSmjer, mojSmjer);

      //poziv neizrazitog upravljača koji drži udaljenost

      fs.setVarValue("udalj",udalj.x);
      fs.setVarValue("brzina",mojaBrzina.x);
      fs.setVarValue("smjer",smjer.x);
      mojGas.x=fs.getResultFor("gas");
      jaOkreni.x=fs.getResultFor("okreni");
      println("gas="+mojGas.x+", okreni="+jaOkreni.x);

      // okreni is snapped to 1 or -1; zero counts as 1, and 1 means turn below.
      if (jaOkreni.x<0) jaOkreni.x=-1;
      if (jaOkreni.x>=0) jaOkreni.x=1;

      //promjeni STANJE
      mojaBrzina.x+=mojGas.x;
      // Speed is clamped to [0,100] only on the side gas pushes it: 98 plus gas 5 gives 103,
      // stored as 100.
      if (mojGas.x>0 && mojaBrzina.x>100) mojaBrzina.x=100;
      if (mojGas.x<0 && mojaBrzina.x<0) mojaBrzina.x=0;
      //promjeni trenutni smjer
      println("Stanje\r\n-----------");
      println("Udaljenost="+udalj.x+", Smjer="+smjer.x);
      println("Moja pozicija="+mojaPozicija.x+", moja brzina="+mojaBrzina.x);
      if (jaOkreni.x>0) println("Okrenuo sam se horizontalno");
      // A turn reverses own heading on this axis and takes effect in the position update below.
      if (jaOkreni.x>0) mojSmjer.x=-mojSmjer.x;
      println("Moj trenutni smjer="+mojSmjer.x);
      println("Njegova brzina="+njegovaBrzina.x+", njegova pozicija="+njegovaPozicija.x);
      println("Njegov trenutni smjer="+njegovSmjer.x);

      fs.setVarValue("udalj",udalj.y);
      fs.setVarValue("brzina",mojaBrzina.y);
      fs.setVarValue("smjer",smjer.y);
      mojGas.y=fs.getResultFor("gas");
      jaOkreni.y=fs.getResultFor("okreni");
      println("gas="+mojGas.y+", okreni="+jaOkreni.y);

      if (jaOkreni.y<0) jaOkreni.y=-1;
      if (jaOkreni.y>=0) jaOkreni.y=1;

      //promjeni STANJE
      mojaBrzina.y+=mojGas.y;
      if (mojGas.y>0 && mojaBrzina.y>100) mojaBrzina.y=100;
      if (mojGas.y<0 && mojaBrzina.y<0) mojaBrzina.y=0;
      //promjeni trenutni smjer
      println("Stanje\r\n-----------");
      println("Udaljenost="+udalj.y+", Smjer="+smjer.y);
      println("Moja pozicija="+mojaPozicija.y+", moja brzina="+mojaBrzina.y);
      if (jaOkreni.y>0) println("Okrenuo sam se vertikalno");
      if (jaOkreni.y>0) mojSmjer.y=-mojSmjer.y;
      println("Moj trenutni smjer="+mojSmjer.y);
      println("Njegova brzina="+njegovaBrzina.y+", njegova pozicija="+njegovaPozicija.y);
      println("Njegov trenutni smjer="+njegovSmjer.y);

      //nova pozicija
      mojaPozicija.x+=mojSmjer.x*mojaBrzina.x*0.2;
      njegovaPozicija.x+=njegovSmjer.x*njegovaBrzina.x*0.2;
      // When the pursued point passes 600 moving right or 100 moving left, both points shift by
      // 500 so it stays in view while their difference is unchanged; y does the same with 400, 100
      // and 300.
      if (njegovaPozicija.x>600 && njegovSmjer.x>0) {njegovaPozicija.x-=500; mojaPozicija.x-=500;}
      if (njegovaPozicija.x<100 && njegovSmjer.x<0) {njegovaPozicija.x+=500; mojaPozicija.x+=500;}

      mojaPozicija.y+=mojSmjer.y*mojaBrzina.y*0.05;
      njegovaPozicija.y+=njegovSmjer.y*njegovaBrzina.y*0.05;
      if (njegovaPozicija.y>400 && njegovSmjer.y>0) {njegovaPozicija.y-=300; mojaPozicija.y-=300;}
      if (njegovaPozicija.y<100 && njegovSmjer.y<0) {njegovaPozicija.y+=300; mojaPozicija.y+=300;}

      canv.repaint();
      // Bars show magnitudes: speed (3,4) shows 5.
      mojaBr.setCurr((int)Math.round(Math.sqrt(mojaBrzina.x*mojaBrzina.x+mojaBrzina.y*mojaBrzina.y)));
      njegovaBr.setCurr((int)Math.round(Math.sqrt(njegovaBrzina.x*njegovaBrzina.x+njegovaBrzina.y*njegovaBrzina.y)));
      udaljBar.setCurr((int)Math.round(Math.sqrt((njegovaPozicija.x-mojaPozicija.x)*(njegovaPozicija.x-mojaPozicija.x)+
                                                 (njegovaPozicija.y-mojaPozicija.y)*(njegovaPozicija.y-mojaPozicija.y))));
    } catch(FSITCommError ex) {ta.append(ex.getMessage()+"\r\n");}
  }

  public boolean handleEvent(Event e) {
    switch (e.id) {
      case Event.WINDOW_DESTROY:
        // Closing the window disposes it and sets Prekini via stop, ending the run loop.
        dispose();
        stop();
        return true;
    }
    return super.handleEvent(e);
  }

  //control stuff
  public boolean action(Event e, Object arg) {
    if (e.target==b1) {
      // One step with logging on, then logging off again.
      Ispis=true;
      Simulacija();
      Ispis=false;
      return true;
    }
    if (e.target==b2) {
      // Start is ignored when already running; it disables Next and itself and enables Stop, so
      // Next cannot step while the loop does.
      if (Startano) return true;
      b1.setEnabled(false);
      b2.setEnabled(false);
      b3.setEnabled(true);
      Ispis=false; //ispis isključen pri simulaciji
      Startano=true;
    }
    if (e.target==b3) {
      // Stop is ignored unless running; it restores the idle buttons, leaving the thread looping
      // without stepping.
      if (!Startano) return true;
      b1.setEnabled(true);
      b2.setEnabled(true);
      b3.setEnabled(false);
      Startano=false;
    }
    return false;
  }

  //thread stuff
  public void run() {
    try {
      // InitFrame must precede InitSim, whose error path touches ta, b1 and b2.
      InitFrame();
      pack();
      show();
      mojaBr.repaint();
      njegovaBr.repaint();
      InitSim();
      // One simulation step every 200 ms while started, until stop sets Prekini.
      while (!Prekini) {
        if (Startano) Simulacija();
        try {
          // An interrupt only ends this sleep early; only Prekini stops the loop.
          Thread.sleep(200);
        } catch(InterruptedException ex){}
      }
    } catch(Exception e) {
      // Any exception from setup or a step ends the loop and is logged to the text area.
      ta.append(e+"\r\n");
    }
    m_ExtraThread=null;
  }

  public void start() {
    // A repeated start while a thread exists does nothing.
    if (m_ExtraThread==null) {
      m_ExtraThread=new Thread(this);
      m_ExtraThread.start();
    }
  }

  public void stop() {
    if (m_ExtraThread!=null) {
      // The loop notices the flag after its current step or sleep, while the field is cleared at
      // once.
      Prekini=true;
      m_ExtraThread=null;
    }
  }
}
