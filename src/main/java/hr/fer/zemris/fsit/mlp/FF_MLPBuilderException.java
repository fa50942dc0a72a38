/*
 * Reports network wiring errors by message; only classes in this package can construct it.
 */
package hr.fer.zemris.fsit.mlp;

public class FF_MLPBuilderException extends Exception {

    FF_MLPBuilderException(String msg)
    {
    	super(msg);
    }
    
}
