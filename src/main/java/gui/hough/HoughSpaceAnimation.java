package gui.hough;

import houghtransform.HoughLines;

import appLogic.Simulatable;

import ij.ImagePlus;

import java.awt.Point;
import java.util.List;

/**
 * This class represents an ImagePanel that builds up the Hough space step by step, adding the
 * curve of one non-zero pixel a step.
 */
public class HoughSpaceAnimation extends ImagePanel implements Simulatable
{

	private static final long serialVersionUID = -5360231472417934190L;

	private ImagePlus imageSpace;
	private HoughLines houghlines;
	private List<Point> pixels;

	/**
	 * Number of pixels whose curves are added
	 */
	private int next;

	public HoughSpaceAnimation(ImagePlus imp)
	{
		super(imp);
		this.imageSpace = imp;
		// reset() builds the first, empty accumulator. It does not use pixels, so it can run
		// before they are set.
		reset();
		// This is the same list and order as in ImageSpaceAnimation, so in one Simulation both
		// step through the same pixel.
		pixels = HoughLines.getNonZeroPixels(imp);
	}

	@Override
	public void step()
	{
		if (next == pixels.size())
			return;
		Point p = pixels.get(next++);
		houghlines.accumulateHoughCurve(p.x, p.y);
		// getHoughSpaceImage() returns a copy, so the image has to be fetched again after each
		// added curve.
		image = houghlines.getHoughSpaceImage();
		fireImageChanged();
	}

	@Override
	public void reset()
	{
		houghlines = new HoughLines(imageSpace, 256, 256);
		next = 0;
		image = houghlines.getHoughSpaceImage();
		fireImageChanged();
	}
}
