package gui.hough;

import houghtransform.HoughLines;

import ij.ImagePlus;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.awt.geom.Line2D;

/**
 * This class represents an ImagePanel that shows the image space and draws over it the straight
 * line of the Hough cell that the mouse is moved over in another panel.
 */
public class ImageSpaceWithLines extends ImagePanel implements MouseMotionListener
{

	private static final long serialVersionUID = -2389216745095340171L;

	/**
	 * The line drawn over the image, in image coordinates; null before the first hover
	 */
	Line2D line;

	public ImageSpaceWithLines(ImagePlus imp)
	{
		super(imp);
	}

	/**
	 * At mouse move over a Hough space, show the line of the cell under the mouse.
	 */
	@Override
	public void mouseMoved(MouseEvent e)
	{
		// This reacts only to other ImagePanels, such as the Hough space it listens to, and
		// ignores moves over itself.
		if (e.getSource() == this || !(e.getSource() instanceof ImagePanel))
			return;

		ImagePanel c = (ImagePanel) e.getSource();
		Point m = new Point(e.getX(), e.getY());
		// Outside the image there is no cell, so the last line stays.
		if (!c.liesOnImage(m))
			return;
		Point p = c.screenToImage(m);
		// The Hough space size comes from the hovered panel, so its cell (x, y) maps back to the
		// right angle and distance.
		line = new HoughLines(image, c.image.getWidth(), c.image.getHeight()).getLine(p.x, p.y);
		repaint();
	}

	/**
	 * Not used
	 */
	@Override
	public void mouseDragged(MouseEvent e)
	{
	}

	@Override
	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		if (line == null)
			return;
		// a copy, so that the clip does not reach the border painted after this
		Graphics2D g2d = (Graphics2D) g.create();
		g2d.setColor(Color.red);
		// getLine() reaches beyond the image, so drawing is clipped to the image area in screen
		// coordinates.
		g2d.clip(affineTranform.createTransformedShape(new Rectangle(image.getWidth(), image.getHeight())));
		g2d.draw(affineTranform.createTransformedShape(line));
		g2d.dispose();
	}
}
