/*
 * An input perceptron whose output is just its stored InputValue, which the builder creates as 0.
 * When explaining without generating C code it prints that value as a line, and GetOutput also
 * stores it in the inherited output field.
 */
package hr.fer.zemris.fsit.mlp;

import hr.fer.zemris.fsit.MojiBrojevi;

class FirstPerceptron extends Perceptron {

	 double InputValue;
     public FirstPerceptron(double Value)
     {InputValue = Value;}

     public FirstPerceptron(int level, int no, double Value)
     {super(level, no, 0); InputValue = Value;}
	
     double CalculateFunction(ExplainInfo ei)
     {
    	 if (ei.Explain==true && ei.GenerateCCode==false) 
    		 ei.println(MojiBrojevi.ConvertDouble(InputValue));
    	 return InputValue;
     }
     
     double GetOutput(ExplainInfo ei)
     { output = CalculateFunction(ei); return output; }
	
}
