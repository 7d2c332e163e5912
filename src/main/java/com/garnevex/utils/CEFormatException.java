package com.garnevex.utils;

import java.io.IOException;

/** This exception is thrown on invalid Content-Encoding
 * data.
 *
 * parameter is a simple String value indicating the reason
 */

public class CEFormatException extends IOException {
	   /**
	    * The message gives the reason, and as an IOException it passes through stream read
	    * methods.
	    */
	   public CEFormatException (String s) {
	      super (s);
	   }
}
