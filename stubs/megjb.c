/* Stand-in for the native library megjb that QYPayApplication loads: it holds nothing. */
