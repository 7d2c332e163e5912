package com.garnevex.utils;

import java.io.IOException;

/** This exception is thrown when the Content-Encoded input stream
 * runs out of data without the end of stream marker.
 */

public class CEStreamExhausted extends IOException {}
