package gui.hough;

import houghtransform.HoughLines;

import appLogic.Simulatable;

import ij.ImagePlus;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.geom.Rectangle2D;
import java.util.List;

/**
 * This class represents an ImagePanel that marks, step by step, the non-zero pixel whose Hough
 * curve the animation adds.
 */
public class ImageSpaceAnimation extends ImagePanel implements Simulatable
{

	private static final long serialVersionUID = 4350386213843712094L;

	private List<Point> pixels;

	/**
	 * Index of the pixel of the current step, -1 before the first step
	 */
	private int current = -1;

	public ImageSpaceAnimation(ImagePlus imp)
	{
		super(imp);
		pixels = HoughLines.getNonZeroPixels(imp);
	}

	@Override
	public void step()
	{
		// The index stops at the last pixel, so further steps keep it marked. With no non-zero
		// pixels current stays -1 and nothing is drawn.
		if (current < pixels.size() - 1)
			current++;
		repaint();
	}

	@Override
	public void reset()
	{
		current = -1;
		repaint();
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (current < 0)
			return;
		// marks the pixel with a red square around it, drawn over the image
		Point p = pixels.get(current);
		Graphics2D g2d = (Graphics2D) g;
		g2d.setColor(Color.red);
		// A 5x5 square from p - 2 to p + 3 frames the pixel cell. It is mapped through the panel's
		// transform so it follows the zoom.
		g2d.draw(affineTranform.createTransformedShape(new Rectangle2D.Double(p.x - 2, p.y - 2, 5, 5)));
	}
}
