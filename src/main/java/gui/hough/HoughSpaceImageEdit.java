package gui.hough;

import houghtransform.HoughLines;

import ij.ImagePlus;

import java.awt.Point;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

/**
 * This class represents an ImagePanel that lets the user draw straight lines in a given image. It
 * does not automatically draw the Hough Transform but shows the result of a mouse hover.
 * 
 */
public class HoughSpaceImageEdit extends ImagePanel implements MouseMotionListener
{

	private static final long serialVersionUID = 7267191950147922654L;

	private ImagePlus imageSpace;

	public HoughSpaceImageEdit(ImagePlus imp)
	{
		super(imp);
		image = new HoughLines(imp, 256, 256).getHoughSpaceImage();
		this.imageSpace = imp;
	}

	/**
	 * At mouse move draw the houghline the point is moved over.
	 */
	@Override
	public void mouseMoved(MouseEvent e)
	{
		// Events from this panel itself are ignored; it only reacts to hovering over another image
		// panel.
		if (e.getSource() == this)
			return;

		if (e.getSource() instanceof ImagePanel)
		{
			ImagePanel c = (ImagePanel) e.getSource();
			Point m = new Point(e.getX(), e.getY());
			if (!c.liesOnImage(m))
				return;
			Point p = c.screenToImage(m);

			// Builds a fresh 256x256 accumulator on each move, so only the curve of the current
			// point is shown, never a running sum.
			HoughLines hl = new HoughLines(imageSpace, 256, 256);
			hl.accumulateHoughCurve(p.x, p.y);
			image = hl.getHoughSpaceImage();
			fireImageChanged();
		}
	}

	/**
	 * Not used
	 */
	@Override
	public void mouseDragged(MouseEvent e)
	{
	}

}
