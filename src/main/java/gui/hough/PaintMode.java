package gui.hough;

/**
 * Was Ziehen mit der linken Maustaste in einem ImagePanel tut: nichts, weiß malen oder schwarz
 * radieren.
 */
public enum PaintMode
{
	/**
	 * Set for a panel by its toolbar's Stift, Radierer and Zeiger buttons.
	 */
	None, Paint, Rubber
}
