/*
 * Collects explanation text in buf and holds three mode flags; Explain is recomputed as their OR
 * whenever a setter runs. print and println append text and return this for chaining, and println
 * ends each line with CRLF. clear resets all four flags but leaves the text in buf.
 */
package hr.fer.zemris.fsit.mlp;

public class ExplainInfo {

	public StringBuffer buf;
	public boolean ExplainSymbolic, ExplainNumeric;
	public boolean GenerateCCode;
	public boolean Explain;
	
	public ExplainInfo()
	{
		buf = new StringBuffer();
	}
	
	public void setExplainSymbolic() {ExplainSymbolic=true;  Explain = ExplainSymbolic | ExplainNumeric | GenerateCCode;}
	public void setExplainNumeric()  {ExplainNumeric=true;   Explain = ExplainSymbolic | ExplainNumeric | GenerateCCode;}
	public void setGenerateCCode()   {GenerateCCode=true;    Explain = ExplainSymbolic | ExplainNumeric | GenerateCCode;}

	public ExplainInfo print(String s)
	{
		buf.append(s);
		return this;
	}
	
	public ExplainInfo println(String s)
	{
        buf.append(s).append("\r\n");
		return this;
	}

	public void clear()
	{ExplainSymbolic=ExplainNumeric=Explain=GenerateCCode=false;}
}
