package hr.fer.zemris.fsit;

/* pretvorba moje double reprezentacije u string */
public class MojiBrojevi {

  /**
   * Rounds to decimala places, then copies at most that many digits after the point. For example,
   * 3.14159 with 2 gives "3.14". With ForceDecimals, 2.5 with 3 gives "2.500".
   */
  static public String ConvertDouble(double d, int decimala)
  {
    double dat;
    
    if (decimala == 0)
    {
      dat = Math.rint(d);
    } else {
      dat = Math.rint(d*Math.pow(10,decimala))/Math.pow(10,decimala);
    } // ako nije integer broj
    
        // pretvori double u string
    String s2 = new String(Double.toString(dat));
    
    // Output in E notation, such as 1.0E7, is returned as is, without trimming or padding.
    if (s2.indexOf('E') != -1)
    { // ako je u E formatu
      return s2;
    }
    
    StringBuffer sb = new StringBuffer();

    int i;
    
    for (i=0; i<s2.length(); i++)
    {
      // With no decimals the point itself is left out.
      if (s2.charAt(i) != '.' || decimala > 0) sb.append(s2.charAt(i));
      
      if (s2.charAt(i) == '.')
      {
        i++;
        break;
      } // znamenke prije decimalne tocke
    } // for na running string
    
    // decimala counts down per copied digit, so what remains is the number of zeros still missing.
    for (; i<s2.length(); i++)
    {
      if (decimala == 0) break;
      
      sb.append(s2.charAt(i));
      decimala--;
        
    } // dokle god je vrijednost jos definirana
    
    if (decimala >0 && ForceDecimals)
    {
      for (i=0; i<decimala; i++)
      {
        sb.append('0');
      } // iscrtaj nule
    } // ako imam potrebe iscrtavat nule i ako forsira iscrtavanje

    
    return new String(sb);
    
  } // ConvertDouble() - public static String

  static public String ConvertDouble(double d)
  {
    return ConvertDouble(d,Decimals);
  } // ConvertDouble() - default1 - public static String

  static public void PrintDouble(double d, int decimals)
  {
    String s = ConvertDouble(d,decimals);

    System.out.print(s);
  } // PrintDouble() - public static void

  static public void PrintDouble(double d)
  {
    /* default */
    PrintDouble(d,Decimals);
  } // PrintDouble() - default1 - public static void

  /**
   * Shared static defaults. Prva and PrvaServer set them to 3 and true before each run, which
   * changes every later call.
   */
  static public int Decimals     = 6;
  static public boolean ForceDecimals = false;

} // MojiBrojevi class
